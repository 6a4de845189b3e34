/*
 * Implements the full-forms DAO over the local database, and both read queries address the row
 * whose id is 1. Each query binds that id as a parameter, runs through the database, and releases
 * its cursor and query in a finally block. Writes run inside a transaction that is marked
 * successful only after the statement returns, so an exception leaves the transaction unmarked
 * when endTransaction runs.
 */
package app.update;

import android.database.Cursor;

import sqlite.CompiledStatement;
import storage.LocalDatabase;
import storage.PreparedQuery;

public final class FullNameDaoImpl implements FullNameDao {
    public final LocalDatabase database;
    public final InsertAdapter insertAdapter;
    public final UpdateAdapter updateAdapter;

    public FullNameDaoImpl(LocalDatabase localDatabase) {
        this.database = localDatabase;
        this.insertAdapter = new InsertAdapter(localDatabase);
        this.updateAdapter = new UpdateAdapter(localDatabase);
    }

    @Override
    public final Boolean exists() {
        Integer value;
        // SELECT EXISTS yields exactly one row holding 0 or 1, so the null branches below apply
        // only if no row or a NULL value comes back.
        PreparedQuery query = PreparedQuery.acquire("SELECT EXISTS(SELECT id FROM full_names WHERE id = ?)", 1);
        query.bindLong(1, 1);
        this.database.checkAccess();
        Cursor cursor = database.query(query);
        try {
            Boolean exists = null;
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    value = null;
                } else {
                    value = cursor.getInt(0);
                }
                if (value != null) {
                    // Example: a stored row with id 1 gives 1, so true; no such row gives 0, so
                    // false.
                    exists = value != 0;
                }
            }
            return exists;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final String getData() {
        PreparedQuery query = PreparedQuery.acquire("SELECT data FROM full_names WHERE id = ?", 1);
        query.bindLong(1, 1);
        this.database.checkAccess();
        Cursor cursor = database.query(query);
        try {
            String data = null;
            // Null when row 1 is absent or its data column is NULL.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                data = cursor.getString(0);
            }
            return data;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insert(FullNameEntity fullNameEntity) {
        this.database.checkAccess();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(fullNameEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void update(FullNameEntity fullNameEntity) {
        this.database.checkAccess();
        this.database.beginTransaction();
        try {
            UpdateAdapter adapter = this.updateAdapter;
            // The inner finally returns the statement to the adapter even when binding or
            // executing throws.
            CompiledStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, fullNameEntity);
                statement.executeUpdate();
            } finally {
                adapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
