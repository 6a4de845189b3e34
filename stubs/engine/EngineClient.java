// Plain stand-in for the ads SDK's engine client.
package engine;

public interface EngineClient {
}
