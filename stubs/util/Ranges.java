// Stand-in for the support library's range helper.
package util;

public final class Ranges {

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
