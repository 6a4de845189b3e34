/*
 * Shared Volley error listener with an empty handler, so any request error passed to it is dropped
 * without user feedback.
 */
package app.update;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoredErrorListener implements Response.ErrorListener {
    public static final IgnoredErrorListener INSTANCE = new IgnoredErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
