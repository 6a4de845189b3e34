// Stand-in for the support SQLite open helper, over the framework's SQLiteOpenHelper.
package c1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class d_2 extends SQLiteOpenHelper {
    public final b_2 configuration;

    // What to do when the file is created, upgraded or opened
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(c1.b_2 db);

        public abstract void onUpgrade(c1.b_2 db);

        public abstract void onOpen(c1.b_2 db);
    }

    // The open helper's configuration
    public static class b_2 {
        public final Context context;
        public final String name;
        public final a_2 callback;

        /**
         * noBackupDirectory is ignored in this stub.
         */
        public b_2(Context context, String name, a_2 callback, boolean noBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    // A factory of open helpers
    public interface c_2 {
        d_2 a(b_2 configuration);
    }

    public d_2(b_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.configuration = configuration;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.configuration.callback.onCreate(new d1.a_2(db));
    }

    /**
     * The versions are not passed on, unlike the library callback, which gets both; downgrades are
     * not forwarded either, so the framework's default onDowngrade throws.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.configuration.callback.onUpgrade(new d1.a_2(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.configuration.callback.onOpen(new d1.a_2(db));
    }
}
