/*
 * Shared singleton that reads the primary token from the registry's current entry on every call,
 * with no caching.
 */
package app.token;

import registry.TokenRegistry;

import supply.ValueSource;

public final class PrimaryTokenProvider implements PrimaryTokenSource, ValueSource {
    public static final PrimaryTokenProvider INSTANCE = new PrimaryTokenProvider();

    @Override
    public Object getToken() {
        return TokenRegistry.instance.current().getPrimary();
    }
}
