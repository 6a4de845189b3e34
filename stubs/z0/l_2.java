// Stand-in for Room's database base, over the framework's SQLite: it opens the file through the
// open helper that the generated subclass builds, and runs the statements of its DAOs.
package z0;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.CompiledStatement;
import storage.LocalDatabase;
import storage.PreparedQuery;

public abstract class l_2 extends LocalDatabase {
    // The open database
    public volatile c1.b_2 a;
    // Callbacks told when the database opens, may be null
    public List<b_2> f;
    public boolean allowMainThreadQueries;
    public i_2 tracker;

    public abstract static class b_2 {
        public abstract void a(c1.b_2 db);
    }

    // The builder: h allows queries on the main thread, b() builds
    public static class a_2 {
        public final Context context;
        public final Class<? extends l_2> klass;
        public final String name;
        public boolean h;

        public a_2(Context context, Class<? extends l_2> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        // Creates the generated class named after the database class and opens its file
        public l_2 b() {
            l_2 database;
            try {
                database = (l_2) Class.forName(this.klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + this.klass.getName() + "_Impl", e);
            }
            database.allowMainThreadQueries = this.h;
            database.tracker = database.d();
            // The file is opened here, at build time, while Room opens it only on first use.
            database.e(new c_2(c1.d_2::new, this.context, this.name)).getWritableDatabase();
            return database;
        }
    }

    public abstract c1.d_2 e(c_2 configuration);

    public abstract i_2 d();

    public abstract Map<Class<?>, List<Class<?>>> h();

    public abstract Set<Class<? extends a1.a_2>> g();

    public abstract List f();

    // Starts tracking on the opened database; no observer watches this schema's tables
    public void l(c1.b_2 db) {
    }

    public final SQLiteDatabase sqlite() {
        return ((d1.a_2) this.a).db;
    }

    @Override
    public void checkAccess() {
        if (!this.allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    @Override
    public Cursor query(final PreparedQuery query) {
        // checkAccess is not called here, unlike Room's query, which checks the main thread
        // itself.
        return sqlite().rawQueryWithFactory((db, driver, table, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                program.bindLong(i + 1, query.args[i]);
            }
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    @Override
    public CompiledStatement compile(String sql) {
        return new CompiledStatement(sqlite().compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        // Room's beginTransaction also checks the main thread and syncs the invalidation tracker;
        // this one does neither.
        sqlite().beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        sqlite().setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        sqlite().endTransaction();
    }
}
