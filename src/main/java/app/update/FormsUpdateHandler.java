/*
 * Handles the server reply to a full-forms request by parsing code, msg and data from the JSON
 * body. On code "1" it writes them to the local table, shows a toast and recreates the activity.
 * Any other code shows the server's msg as a toast. A malformed body, or one missing any of the
 * three keys, makes getString throw JSONException and shows a generic server-error toast instead.
 */
package app.update;

import com.android.volley.Response;
import com.misato.allcomputerfullforms.MainActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class FormsUpdateHandler implements Response.Listener<String> {
    public final MainActivity activity;

    public FormsUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        try {
            JSONObject reply = new JSONObject(response);
            String code = reply.getString("code");
            String msg = reply.getString("msg");
            String data = reply.getString("data");
            if (code.equals("1")) {
                FullNameDao dao = mainActivity.database.getFormDao();
                // Uses insert for the first stored reply and update after that; each path builds
                // its entity with a different last argument.
                if (!dao.exists()) {
                    dao.insert(new FullNameEntity(code, msg, data, "123"));
                } else {
                    dao.update(new FullNameEntity(code, msg, data, "000"));
                }
                mainActivity.showToast("Full forms updated");
                mainActivity.recreate();
                return;
            }
            mainActivity.showToast(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            mainActivity.showToast("serverError : Please contact developer");
        }
    }
}
