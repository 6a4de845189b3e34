// Plain stand-in for the ads SDK's holder of its defaults.
package supply;

public final class DefaultsHolder {
    public static Defaults defaults = new Defaults();
}
