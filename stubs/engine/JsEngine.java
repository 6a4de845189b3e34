// Plain stand-in for the ads SDK's JavaScript engine: it keeps the client attached to it.
package engine;

public class JsEngine {
    public EngineClient client;

    public void attach(EngineClient client) {
        this.client = client;
    }
}
