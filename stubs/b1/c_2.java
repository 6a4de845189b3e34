// Stand-in for Room's full-text helper: drops the full-text sync triggers found in a database.
package b1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class c_2 {

    public static void a(c1.b_2 db) {
        // Only a d1.a_2 works here; Room's helper takes any support database.
        SQLiteDatabase sqlite = ((d1.a_2) db).db;
        ArrayList<String> triggers = new ArrayList<String>();
        Cursor cursor = sqlite.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[] {"trigger"});
        try {
            while (cursor.moveToNext()) {
                if (cursor.getString(0).startsWith("room_fts_content_sync_")) {
                    triggers.add(cursor.getString(0));
                }
            }
        } finally {
            cursor.close();
        }
        for (String trigger : triggers) {
            sqlite.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
        }
    }
}
