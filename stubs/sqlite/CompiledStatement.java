// Stand-in for the support SQLite statement over the framework's SQLiteStatement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class CompiledStatement {
    public final SQLiteStatement statement;

    public CompiledStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        this.statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        this.statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        this.statement.bindString(index, value);
    }

    // Runs the statement and gives the number of rows it changed
    public int executeUpdate() {
        return this.statement.executeUpdateDelete();
    }
}
