// Stand-in for the support library's font callback.
package androidx.activity.result;

import android.graphics.Typeface;

public abstract class d_2 {

    // A font was retrieved
    public abstract void e(Typeface typeface, boolean fromCache);

    // Retrieving a font failed
    public abstract void d(int reason);
}
