// Plain stand-in for the ads SDK's engine task queue; state 1 is active.
package engine;

import java.util.ArrayDeque;

public class TaskQueue {
    public QueuedTask pending;
    public final ArrayDeque<QueuedTask> tasks = new ArrayDeque<QueuedTask>();
    public int state;

    // Starts the next task and marks it pending
    public void runNext() {
        this.pending = this.tasks.pollFirst();
        if (this.pending != null) {
            this.pending.run();
        }
    }
}
