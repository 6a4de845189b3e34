// Plain stand-in for the ads SDK's engine failure.
package engine;

public class EngineException extends Exception {

    public EngineException(String message) {
        super(message);
    }
}
