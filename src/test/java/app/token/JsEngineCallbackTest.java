/*
 * Checks each handler of JsEngineCallback on its own, each with the constructor arguments that
 * handler uses. An arriving engine gets the client attached, a missing engine fails the future and
 * releases the handle, and a task's success or failure updates its TaskQueue. A last test shows
 * that both token providers read TokenRegistry's current entry. The shared task bumps runs, so a
 * resumed queue shows up as a count.
 */
package app.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import engine.EngineClient;
import engine.EngineFuture;
import engine.EngineHandle;
import engine.JsEngine;
import engine.QueuedTask;
import engine.TaskQueue;

import java.util.List;

import org.junit.Test;

import registry.TokenRegistry;

public class JsEngineCallbackTest {
    public int runs;
    /**
     * queue() makes this task the pending item and puts other behind it.
     */
    public final QueuedTask task = () -> this.runs++;
    public final QueuedTask other = () -> { };

    @Test
    public void attachesTheClientWhenTheEngineArrives() {
        JsEngine engine = new JsEngine();
        EngineClient client = new EngineClient() { };
        new JsEngineCallback(new Object(), client).onResult(engine);
        assertSame(client, engine.client);
    }

    @Test
    public void failsTheFutureAndReleasesTheHandleWithoutAnEngine() {
        EngineFuture future = new EngineFuture();
        EngineHandle handle = new EngineHandle();
        new JsEngineCallback(future, handle).onUnavailable();
        assertTrue(future.isCompletedExceptionally());
        assertTrue(handle.released);
    }

    @Test
    public void successPutsTheTaskBackAndResumesOnlyAnActiveQueue() {
        TaskQueue inactive = queue(0);
        // State 0 counts as inactive: the task goes back to the head of the queue ahead of other,
        // pending is cleared and nothing runs.
        new JsEngineCallback(inactive, this.task).onSuccess(null);
        assertNull(inactive.pending);
        assertEquals(List.of(this.task, this.other), List.copyOf(inactive.tasks));
        assertEquals(0, this.runs);

        TaskQueue active = queue(1);
        // State 1 is active: the task is taken again as pending and run once, and other keeps
        // waiting.
        new JsEngineCallback(active, this.task).onSuccess(null);
        assertSame(this.task, active.pending);
        assertEquals(List.of(this.other), List.copyOf(active.tasks));
        assertEquals(1, this.runs);
    }

    @Test
    public void failureClearsThePendingMarkerOnly() {
        TaskQueue queue = queue(1);
        // On failure the task is neither requeued nor run again; only pending is cleared.
        new JsEngineCallback(queue, this.task).onFailure(new RuntimeException());
        assertNull(queue.pending);
        assertEquals(List.of(this.other), List.copyOf(queue.tasks));
    }

    @Test
    public void providersFollowTheCurrentEntry() {
        TokenRegistry.instance.current = new TokenRegistry.Entry("p1", "s1");
        assertEquals("p1", PrimaryTokenProvider.INSTANCE.getToken());
        assertEquals("s1", SecondaryTokenProvider.INSTANCE.getToken());
        // The entry is swapped without touching the providers, which shows they read the registry
        // on every call rather than keeping the first values.
        TokenRegistry.instance.current = new TokenRegistry.Entry("p2", "s2");
        assertEquals("p2", PrimaryTokenProvider.INSTANCE.getToken());
        assertEquals("s2", SecondaryTokenProvider.INSTANCE.getToken());
    }

    // A queue in the given state with the task pending and another waiting
    public TaskQueue queue(int state) {
        TaskQueue queue = new TaskQueue();
        queue.state = state;
        queue.pending = this.task;
        queue.tasks.add(this.other);
        return queue;
    }
}
