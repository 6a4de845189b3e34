// Stand-in for Room's entry point: gives the builder of a database class.
package z0;

import android.content.Context;

public class k_2 {

    /**
     * Unlike Room.databaseBuilder, a null or blank name is not rejected here.
     */
    public static l_2.a_2 a(Context context, Class<? extends l_2> klass, String name) {
        return new l_2.a_2(context, klass, name);
    }
}
