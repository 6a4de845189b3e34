/*
 * Binds a full-forms entity to the insert statement for the full_names table, one parameter per
 * column in the order id, code, msg, data, updateTime. The id is always bound as a number. Each
 * string column is bound as SQL NULL when its field is null, so the stored row mirrors the entity.
 */
package app.update;

import sqlite.CompiledStatement;
import storage.LocalDatabase;
import storage.StatementAdapter;

public final class InsertAdapter extends StatementAdapter {
    public InsertAdapter(LocalDatabase database) {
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
    }

    @Override
    public final String getSql() {
        // OR ABORT makes a constraint violation abort this statement and raise an error instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `full_names` (`id`,`code`,`msg`,`data`,`updateTime`) VALUES (?,?,?,?,?)";
    }
}
