/*
 * Turns any button press on a dialog into an ACTION_VIEW intent for one fixed web page. The intent
 * is started from the MainActivity given at construction, and which dialog or button fired is
 * ignored.
 */
package app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.misato.allcomputerfullforms.MainActivity;

/**
 * The About dialog's "Like Our Page" button: opens the page that the "like our page" row opens.
 */
public final class LikePageClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LikePageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/AllComputerFullForms/")));
    }
}
