// Plain stand-in for the ads SDK's token registry: a caller sets its current entry.
package registry;

public final class TokenRegistry {
    public static final TokenRegistry instance = new TokenRegistry();
    public volatile Entry current = new Entry(null, null);

    public static final class Entry {
        public final Object primary;
        public final Object secondary;

        public Entry(Object primary, Object secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public Object getPrimary() {
            return this.primary;
        }

        public Object getSecondary() {
            return this.secondary;
        }
    }

    public Entry current() {
        return this.current;
    }
}
