package app.update;

import net.RequestError;
import net.RequestResult;

/**
 * Shared stateless instance; every request error is dropped without user feedback.
 */
public final class IgnoredErrorListener implements RequestResult.ErrorHandler {
    public static final IgnoredErrorListener INSTANCE = new IgnoredErrorListener();

    @Override
    public final void onError(RequestError error) {
    }
}
