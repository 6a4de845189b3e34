/*
 * Maps Volley request failures to short toasts on the main activity that name the likely cause.
 */
package app.update;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.misato.allcomputerfullforms.MainActivity;

import java.util.Objects;

public final class UpdateErrorHandler implements Response.ErrorListener {
    public final MainActivity activity;

    public UpdateErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only connection, server and timeout errors produce a toast. Any other error, NetworkError
     * among them, shows nothing.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        String message;
        // Order matters: in Volley, NoConnectionError is a NetworkError, so testing it first is
        // what lets a lost connection reach its toast.
        if (error instanceof NoConnectionError) {
            message = "Please check internet connection";
        } else if (error instanceof ServerError) {
            message = "Server link fail, try again later";
        } else {
            // Other errors are not shown to the user.
            if (error instanceof NetworkError || !(error instanceof TimeoutError)) {
                return;
            }
            message = "Slow internet connection, retry";
        }
        mainActivity.showToast(message);
    }
}
