// Plain stand-in for the ads SDK's listener told when no engine can be had.
package engine;

public interface EngineListener {
    void onUnavailable();
}
