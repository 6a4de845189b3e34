/*
 * Dialog button handler that opens the app's fixed privacy-policy page with an ACTION_VIEW intent;
 * unlike the update-link handler, it leaves the activity running.
 */
package app.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.misato.allcomputerfullforms.MainActivity;

public final class PrivacyPolicyClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/app/fullforms/privacy-policy.html")));
    }
}
