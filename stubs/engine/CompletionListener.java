// Plain stand-in for the ads SDK's listener of a task's outcome.
package engine;

public interface CompletionListener {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
