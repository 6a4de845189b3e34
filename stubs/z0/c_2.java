// Stand-in for Room's database configuration.
package z0;

import android.content.Context;

public class c_2 {
    // The factory of open helpers
    public final c1.d_2.c_2 a;
    public final Context b;
    public final String c;

    public c_2(c1.d_2.c_2 factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
