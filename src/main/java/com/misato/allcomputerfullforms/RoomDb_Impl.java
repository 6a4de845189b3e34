/*
 * Concrete database that defines the full_names table and hands out one shared FullNameDaoImpl. e
 * builds an open helper whose callbacks create, drop, open and validate the schema, then passes it
 * with the configured context and name to the configuration's factory. The remaining overrides
 * return empty or fixed metadata: no shadow or view tables, no type converters for FullNameDao and
 * no auto-migrations.
 */
package com.misato.allcomputerfullforms;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.update.FullNameDao;
import app.update.FullNameDaoImpl;

import z0.m_2;

public final class RoomDb_Impl extends RoomDb {
    /**
     * volatile so a DAO published by one thread is seen fully constructed by another without
     * taking the lock.
     */
    public volatile FullNameDaoImpl dao;

    @Override
    public final c1.d_2 e(z0.c_2 configuration) {
        final m_2 openHelper = new m_2(configuration, new m_2.a_2(1) {
            @Override
            public void a(c1.b_2 db) {
                // id is a non-null INTEGER primary key, and code, msg, data and updateTime are
                // nullable TEXT; IF NOT EXISTS leaves an existing table untouched.
                db.e("CREATE TABLE IF NOT EXISTS `full_names` (`id` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `data` TEXT, `updateTime` TEXT, PRIMARY KEY(`id`))");
                db.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, overwriting its hash each time
                // this callback runs.
                db.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1a26492cb7355cd09e5f520e4c81244')");
            }

            @Override
            public void b(c1.b_2 db) {
                // Drops only full_names, then checks each entry of f, throwing
                // NullPointerException on the first null.
                db.e("DROP TABLE IF EXISTS `full_names`");
                if (RoomDb_Impl.this.f != null) {
                    for (int i = 0, size = RoomDb_Impl.this.f.size(); i < size; i++) {
                        Objects.requireNonNull(RoomDb_Impl.this.f.get(i));
                    }
                }
            }

            @Override
            public void c() {
                if (RoomDb_Impl.this.f != null) {
                    for (int i = 0, size = RoomDb_Impl.this.f.size(); i < size; i++) {
                        Objects.requireNonNull(RoomDb_Impl.this.f.get(i));
                    }
                }
            }

            @Override
            public void d(c1.b_2 db) {
                // The opened db is stored in field a and passed to l before any entry of f gets
                // its a(db) call.
                RoomDb_Impl.this.a = db;
                RoomDb_Impl.this.l(db);
                if (RoomDb_Impl.this.f != null) {
                    for (int i = 0, size = RoomDb_Impl.this.f.size(); i < size; i++) {
                        RoomDb_Impl.this.f.get(i).a(db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(c1.b_2 db) {
                b1.c_2.a(db);
            }

            @Override
            public m_2.b_2 g(c1.b_2 db) {
                // Expected columns mirror the CREATE statement: id is the only non-null column and
                // the only one with primary-key position 1, the others use 0.
                final HashMap<String, b1.d_2.a_2> _columnsTableFullNames = new HashMap<String, b1.d_2.a_2>(5);
                _columnsTableFullNames.put("id", new b1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTableFullNames.put("code", new b1.d_2.a_2("code", "TEXT", false, 0, null, 1));
                _columnsTableFullNames.put("msg", new b1.d_2.a_2("msg", "TEXT", false, 0, null, 1));
                _columnsTableFullNames.put("data", new b1.d_2.a_2("data", "TEXT", false, 0, null, 1));
                _columnsTableFullNames.put("updateTime", new b1.d_2.a_2("updateTime", "TEXT", false, 0, null, 1));
                final HashSet<b1.d_2.b_2> _foreignKeysTableFullNames = new HashSet<b1.d_2.b_2>(0);
                final HashSet<b1.d_2.d_3> _indicesTableFullNames = new HashSet<b1.d_2.d_3>(0);
                final b1.d_2 _infoTableFullNames = new b1.d_2("full_names", _columnsTableFullNames, _foreignKeysTableFullNames, _indicesTableFullNames);
                final b1.d_2 _existingTableFullNames = b1.d_2.a(db, "full_names");
                // Any difference between expected and actual table info, such as a missing column,
                // returns false with a message listing both.
                if (!_infoTableFullNames.equals(_existingTableFullNames)) {
                    return new m_2.b_2(false, "full_names(com.misato.allcomputerfullforms.TableFullNames).\n"
                            + " Expected:\n" + _infoTableFullNames + "\n"
                            + " Found:\n" + _existingTableFullNames);
                }
                return new m_2.b_2(true, null);
            }
        }, "c1a26492cb7355cd09e5f520e4c81244", "8b8be97ed99779ed881d19a98e1f00db");
        final Context context = configuration.b;
        final String name = configuration.c;
        // The helper is already built, but a null context aborts here with
        // IllegalArgumentException before the SQLite config is made.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final c1.d_2.b_2 _sqliteConfig = new c1.d_2.b_2(context, name, openHelper, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public final z0.i_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new z0.i_2(this, _shadowTablesMap, _viewTables, "full_names");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // FullNameDao maps to an empty list, so no converter classes are registered for it.
        _typeConvertersMap.put(FullNameDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends a1.a_2>> g() {
        final Set<Class<? extends a1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a1.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List f() {
        final List<a1.b_2> _autoMigrations = Arrays.asList(new a1.b_2[0]);
        return _autoMigrations;
    }

    @Override
    public final FullNameDao getFormDao() {
        // The unsynchronized read serves every call after the first, and the second null check
        // inside the lock stops two threads from both creating a DAO.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new FullNameDaoImpl(this);
                }
                return dao;
            }
        }
    }
}
