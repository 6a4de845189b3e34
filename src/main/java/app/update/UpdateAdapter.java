/*
 * Binds a full-forms entity to the update statement for full_names. Parameters 1 to 5 set id,
 * code, msg, data and updateTime, with null strings bound as SQL NULL. Parameter 6 selects the row
 * by the same id.
 */
package app.update;

import sqlite.CompiledStatement;
import storage.LocalDatabase;
import storage.StatementAdapter;

public final class UpdateAdapter extends StatementAdapter {
    public UpdateAdapter(LocalDatabase database) {
        super(database);
    }

    @Override
    public final void bind(CompiledStatement statement, Object obj) {
        FullNameEntity fullNameEntity = (FullNameEntity) obj;
        statement.bindLong(1, (long) fullNameEntity.id);
        String str = fullNameEntity.code;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        String str2 = fullNameEntity.msg;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = fullNameEntity.data;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        String str4 = fullNameEntity.updateTime;
        if (str4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str4);
        }
        // The same id feeds both SET and WHERE, so the row keeps its key: an entity with id 1
        // rewrites row 1, and if no row has that id, nothing changes.
        statement.bindLong(6, (long) fullNameEntity.id);
    }

    @Override
    public final String getSql() {
        return "UPDATE OR ABORT `full_names` SET `id` = ?,`code` = ?,`msg` = ?,`data` = ?,`updateTime` = ? WHERE `id` = ?";
    }
}
