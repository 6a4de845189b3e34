// Stand-in for Room's statement adapter: compiles getSql() and binds an entity to it.
package storage;

import sqlite.CompiledStatement;

public abstract class StatementAdapter {
    public final LocalDatabase database;

    public StatementAdapter(LocalDatabase database) {
        this.database = database;
    }

    public abstract void bind(CompiledStatement statement, Object entity);

    public abstract String getSql();

    public final void insert(Object entity) {
        CompiledStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeUpdate();
        } finally {
            release(statement);
        }
    }

    public final CompiledStatement acquire() {
        this.database.checkAccess();
        return this.database.compile(getSql());
    }

    public final void release(CompiledStatement statement) {
        // Closes the statement each time, whereas Room's shared statement keeps one compiled
        // statement for reuse.
        statement.statement.close();
    }
}
