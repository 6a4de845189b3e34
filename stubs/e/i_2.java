// Stand-in for the support library's night-mode delegate.
package e;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class i_2 {
    // Default night mode: 1 light, 2 dark
    public static int p = -1;
    // Live delegates, walked under r
    public static final ArrayList<WeakReference<i_2>> q = new ArrayList<WeakReference<i_2>>();
    public static final Object r = new Object();

    public final Activity activity;

    public i_2(Activity activity) {
        this.activity = activity;
    }

    // Applies p to the activity's configuration
    public void d() {
        if (p != 1 && p != 2) {
            return;
        }
        Resources resources = this.activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        int night = p == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        // Only the resources are updated in place; AppCompat can recreate the activity instead, so
        // views already shown keep their look here.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
