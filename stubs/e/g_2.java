// Stand-in for the support library's activity base: a framework Activity with a night-mode delegate.
package e;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class g_2 extends Activity {
    public i_2 delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity's delegate among the live ones
        this.delegate = new i_2(this);
        synchronized (i_2.r) {
            i_2.q.add(new WeakReference<i_2>(this.delegate));
        }
    }
}
