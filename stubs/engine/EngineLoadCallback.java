// Plain stand-in for the ads SDK's callback of an engine that arrives.
package engine;

public interface EngineLoadCallback {
    void onResult(Object engine);
}
