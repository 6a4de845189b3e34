// Stand-in for the support SQLite database over the framework's SQLiteDatabase.
package d1;

import android.database.sqlite.SQLiteDatabase;

public class a_2 implements c1.b_2 {
    public final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void e(String sql) {
        this.db.execSQL(sql);
    }
}
