package app.update;

import android.app.AlertDialog;

import com.misato.allcomputerfullforms.MainActivity;

import java.util.Objects;

import net.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDialogHandler implements RequestResult.ResponseHandler {
    public final MainActivity activity;
    public final android.app.AlertDialog.Builder dialogBuilder;

    public UpdateDialogHandler(MainActivity activity, android.app.AlertDialog.Builder builder) {
        this.activity = activity;
        this.dialogBuilder = builder;
    }

    /**
     * All seven fields must be present as strings. A JSONException is only printed and no dialog
     * appears.
     */
    @Override
    public final void onResponse(Object obj) {
        MainActivity mainActivity = this.activity;
        android.app.AlertDialog.Builder builder = this.dialogBuilder;
        String str = (String) obj;
        int i = MainActivity.DEFAULT_INDEX;
        Objects.requireNonNull(mainActivity);
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("showUpdate");
            // Any value other than "true", ignoring case, parses as false.
            boolean parseBoolean = Boolean.parseBoolean(jSONObject.getString("updateCancelable"));
            int parseInt = Integer.parseInt(jSONObject.getString("updateVersionCode"));
            String string2 = jSONObject.getString("updateTitle");
            String string3 = jSONObject.getString("updateText");
            String string4 = jSONObject.getString("updateButton");
            String string5 = jSONObject.getString("updateLink");
            // Only offer the update when the server reports a newer version code.
            if (string.equals("1") && parseInt > 3010) {
                builder.setCancelable(parseBoolean);
                builder.setTitle(string2);
                builder.setMessage(string3);
                // Choosing the button opens the server-supplied link and finishes the activity.
                builder.setPositiveButton(string4, new OpenLinkClickListener(mainActivity, string5));
                builder.create();
                builder.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
