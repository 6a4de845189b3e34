/*
 * Checks the database and how MainActivity lists what it holds. The single record is inserted,
 * read and replaced through the DAO, and a table of the wrong shape is refused. Launch shows the
 * stored rows, or one error row.
 */
package com.misato.allcomputerfullforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.update.FullNameDao;
import app.update.FullNameEntity;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest extends AppTest {

    @Test
    public void storesAndReplacesTheRecord() {
        FullNameDao dao = database().getFormDao();
        // exists stays false until the first insert in this test.
        assertFalse(dao.exists());
        dao.insert(new FullNameEntity("1", "ok", "[1]", "123"));
        assertTrue(dao.exists());
        assertEquals("[1]", dao.getData());
        // The constructor gives the same id, so update replaces that row, and a new database
        // object then reads "[2]".
        dao.update(new FullNameEntity("1", "ok", "[2]", "000"));
        assertEquals("[2]", database().getFormDao().getData());
    }

    @Test
    public void refusesATableOfAnotherShape() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The table exists but lacks the entity's other columns, so opening fails validation with
        // a message that names it.
        db.execSQL("CREATE TABLE full_names (id INTEGER PRIMARY KEY, data TEXT)");
        db.close();
        IllegalStateException error = assertThrows(IllegalStateException.class, AppTest::database);
        assertTrue(error.getMessage().contains("full_names"));
    }

    @Test
    public void launchListsStoredRowsAndSkipsABadOne() {
        // The middle object has no full_form and is skipped; each shown row starts with the first
        // character of its key.
        store("[{\"acro\":\"CPU\",\"full_form\":\"Central Processing Unit\"},{\"acro\":\"X\"},"
                + "{\"acro\":\"RAM\",\"full_form\":\"Random Access Memory\"}]");
        assertEquals(List.of("C|CPU|Central Processing Unit", "R|RAM|Random Access Memory"), shown(launch().get()));
    }

    @Test
    public void storedDataThatIsNotAnArrayGivesOneRow() {
        // An object instead of an array makes the list fall back to the single error row checked
        // below.
        store("{\"acro\":\"CPU\"}");
        assertEquals(List.of("s|sqlError : |server data"), shown(launch().get()));
    }
}
