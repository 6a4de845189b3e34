// Stand-in for Room's database as its DAOs call it; z0.l_2 is the database behind it.
package storage;

import android.database.Cursor;

import sqlite.CompiledStatement;

public abstract class LocalDatabase {

    // Fails on the main thread unless the builder allowed it
    public abstract void checkAccess();

    public abstract Cursor query(PreparedQuery query);

    public abstract CompiledStatement compile(String sql);

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();
}
