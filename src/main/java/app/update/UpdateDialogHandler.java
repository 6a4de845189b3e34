/*
 * Parses the server's update-info JSON and checks whether it asks for an update above the built-in
 * version threshold. If so, it fills the supplied dialog builder with the server's title, text and
 * button and shows the dialog. The button opens the update link and finishes the activity. All
 * seven keys must be present; a missing one raises JSONException, which is only logged, and no
 * dialog appears.
 */
package app.update;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.misato.allcomputerfullforms.MainActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDialogHandler implements Response.Listener<String> {
    public final MainActivity activity;
    public final AlertDialog.Builder dialogBuilder;

    public UpdateDialogHandler(MainActivity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.dialogBuilder = builder;
    }

    @Override
    public final void onResponse(String response) {
        MainActivity mainActivity = this.activity;
        AlertDialog.Builder builder = this.dialogBuilder;
        Objects.requireNonNull(mainActivity);
        try {
            JSONObject update = new JSONObject(response);
            String showUpdate = update.getString("showUpdate");
            // parseBoolean is true only for "true" in any letter case; any other text, such as
            // "1", makes the dialog non-cancelable.
            boolean updateCancelable = Boolean.parseBoolean(update.getString("updateCancelable"));
            // updateVersionCode must hold a decimal integer string.
            int updateVersionCode = Integer.parseInt(update.getString("updateVersionCode"));
            String updateTitle = update.getString("updateTitle");
            String updateText = update.getString("updateText");
            String updateButton = update.getString("updateButton");
            String updateLink = update.getString("updateLink");
            // Only offer the update when the server reports a newer version code.
            if (showUpdate.equals("1") && updateVersionCode > 3010) {
                builder.setCancelable(updateCancelable);
                builder.setTitle(updateTitle);
                builder.setMessage(updateText);
                builder.setPositiveButton(updateButton, new OpenLinkClickListener(mainActivity, updateLink));
                builder.create();
                builder.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
