// Plain stand-in for the ads SDK's queued engine task.
package engine;

public interface QueuedTask extends Runnable {
}
