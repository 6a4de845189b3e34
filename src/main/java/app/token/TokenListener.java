package app.token;

/**
 * Marks a listener of the token engine; the handlers JsEngineCallback overrides come from the
 * engine's interfaces.
 */
public interface TokenListener {
}
