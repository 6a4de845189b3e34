// Plain stand-in for the ads SDK's future of an engine.
package engine;

import java.util.concurrent.CompletableFuture;

public class EngineFuture extends CompletableFuture<Object> {

    // Fails the future
    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
