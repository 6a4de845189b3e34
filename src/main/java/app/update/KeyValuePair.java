/*
 * Mutable holder for a key string and a value string; the empty constructor leaves both null.
 */
package app.update;

public final class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair() {
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
