// Stand-in for Room's open-helper callback: creates the tables of a new file and checks the
// identity hash and the schema of an opened one.
package z0;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;

public class m_2 extends c1.d_2.a_2 {
    public final c_2 configuration;
    public final a_2 delegate;
    public final String identityHash;
    public final String legacyHash;

    // What the generated code does at each step
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        // Creates the tables
        public abstract void a(c1.b_2 db);

        // Drops the tables
        public abstract void b(c1.b_2 db);

        // After the tables are created
        public abstract void c();

        // After the database is opened
        public abstract void d(c1.b_2 db);

        // After a migration
        public abstract void e();

        // Before a migration
        public abstract void f(c1.b_2 db);

        // Compares the tables on disk with the expected ones
        public abstract b_2 g(c1.b_2 db);
    }

    // The result of a schema check
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String message) {
            this.a = valid;
            this.b = message;
        }
    }

    public m_2(c_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(c1.b_2 db) {
        this.delegate.a(db);
        this.delegate.c();
    }

    // No migration is known: the tables are dropped and created again
    @Override
    public void onUpgrade(c1.b_2 db) {
        // Room throws here instead unless destructive fallback was allowed on its builder.
        this.delegate.f(db);
        this.delegate.b(db);
        this.delegate.a(db);
        this.delegate.e();
    }

    @Override
    public void onOpen(c1.b_2 db) {
        String hash;
        try {
            hash = DatabaseUtils.stringForQuery(((d1.a_2) db).db,
                    "SELECT identity_hash FROM room_master_table WHERE id = ?", new String[] {"42"});
        } catch (SQLiteException e) {
            // A missing table fails the check below; Room instead validates the schema and writes
            // the hash.
            hash = null;
        }
        if (!this.identityHash.equals(hash) && !this.legacyHash.equals(hash)) {
            throw new IllegalStateException("The database's identity hash " + hash + " matches neither expected hash");
        }
        // Room runs this check only when room_master_table is missing; here it runs on every open.
        b_2 result = this.delegate.g(db);
        if (!result.a) {
            throw new IllegalStateException("The database's schema is not the expected one: " + result.b);
        }
        this.delegate.d(db);
    }
}
