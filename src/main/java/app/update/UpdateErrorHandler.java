package app.update;

import com.misato.allcomputerfullforms.MainActivity;

import java.util.Objects;

import net.ConnectionError;
import net.RequestError;
import net.RequestResult;
import net.ServerFailure;
import net.TimeoutFailure;
import net.UnreportedError;

public final class UpdateErrorHandler implements RequestResult.ErrorHandler {
    public final MainActivity activity;

    public UpdateErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only connection, server and timeout errors produce a toast. An UnreportedError shows nothing
     * even if it is also a timeout.
     */
    @Override
    public final void onError(RequestError error) {
        MainActivity mainActivity = this.activity;
        // Throws if the handler was built with a null activity.
        Objects.requireNonNull(mainActivity);
        String message;
        if (error instanceof ConnectionError) {
            message = "Please check internet connection";
        } else if (error instanceof ServerFailure) {
            message = "Server link fail, try again later";
        } else {
            // Other errors are not shown to the user.
            if (error instanceof UnreportedError || !(error instanceof TimeoutFailure)) {
                return;
            }
            message = "Slow internet connection, retry";
        }
        mainActivity.showToast(message);
    }
}
