/*
 * Dialog button handler that opens the given link with an ACTION_VIEW intent and then finishes the
 * activity, so the screen closes after handing off to the viewer.
 */
package app.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.misato.allcomputerfullforms.MainActivity;

public final class OpenLinkClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String url;

    public OpenLinkClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
        this.activity.finish();
    }
}
