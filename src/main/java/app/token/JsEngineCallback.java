/*
 * Routes engine and task-queue events through two fields, callback and target, whose meaning
 * depends on which constructor built the instance. On the engine-load path, an EngineFuture is
 * paired with an EngineHandle: a result attaches the target to the engine, and unavailability
 * gives the future an EngineException and releases the handle. On the queue path, a TaskQueue is
 * paired with a QueuedTask: both outcomes clear the queue's pending slot under the queue's lock,
 * and success also puts the task back at the head. Each method casts the fields, so a method the
 * constructor did not prepare for throws ClassCastException.
 */
package app.token;

import engine.CompletionListener;
import engine.EngineClient;
import engine.EngineException;
import engine.EngineFuture;
import engine.EngineHandle;
import engine.EngineListener;
import engine.EngineLoadCallback;
import engine.JsEngine;
import engine.QueuedTask;
import engine.TaskQueue;

import java.util.concurrent.atomic.AtomicBoolean;

public final class JsEngineCallback implements TokenListener, EngineLoadCallback, EngineListener, CompletionListener {
    public final Object callback;
    public Object target;

    public JsEngineCallback(Object callback, Object target) {
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void onResult(Object engine) {
        ((JsEngine) engine).attach((EngineClient) this.target);
    }

    @Override
    public final void onUnavailable() {
        ((EngineFuture) this.callback).setException(new EngineException("Unable to obtain a JavascriptEngine."));
        ((EngineHandle) this.target).release();
    }

    @Override
    public final void onFailure(Throwable th) {
        synchronized (((TaskQueue) this.target)) {
            ((TaskQueue) this.target).pending = null;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (((TaskQueue) this.target)) {
            ((TaskQueue) this.target).pending = null;
            // Put the task back at the head of the queue and resume if the queue is active.
            ((TaskQueue) this.target).tasks.addFirst((QueuedTask) this.callback);
            if (((TaskQueue) this.target).state == 1) {
                ((TaskQueue) this.target).runNext();
            }
        }
    }

    public JsEngineCallback(TaskQueue taskQueue, QueuedTask task) {
        this.target = taskQueue;
        this.callback = task;
    }

    public JsEngineCallback(EngineFuture future, EngineHandle handle) {
        this.callback = future;
        this.target = handle;
    }

    public JsEngineCallback() {
        this.callback = new AtomicBoolean(false);
    }
}
