/*
 * Shared singleton that reads the secondary token from the registry's current entry on every call,
 * without caching.
 */
package app.token;

import registry.TokenRegistry;

import supply.ValueSource;

public final class SecondaryTokenProvider implements SecondaryTokenSource, ValueSource {
    public static final SecondaryTokenProvider INSTANCE = new SecondaryTokenProvider();

    @Override
    public Object getToken() {
        return TokenRegistry.instance.current().getSecondary();
    }
}
