// Plain stand-in for the ads SDK's engine handle.
package engine;

public class EngineHandle {
    public boolean released;

    public void release() {
        this.released = true;
    }
}
