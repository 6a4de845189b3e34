// Stand-in for Room's table description. This schema has no foreign keys or indices, so a()
// reads the columns alone and leaves both of those sets empty.
package b1;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class d_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_3> indices;

    // A column: type, NOT NULL and its place in the primary key are compared
    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        /**
         * defaultValue and createdFrom are ignored, so unlike Room's column no default value is
         * kept or compared.
         */
        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            // Types match by their text, ignoring case, whereas Room compares their SQLite
            // affinity, so INT and INTEGER differ here but not in Room.
            return this.name.equals(other.name) && this.type.equalsIgnoreCase(other.type)
                    && this.notNull == other.notNull && this.primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            return "Column{" + this.name + " " + this.type + (this.notNull ? " NOT NULL" : "") + ", pk " + this.primaryKeyPosition + "}";
        }
    }

    // A foreign key
    public static class b_2 {
    }

    // An index
    public static class d_3 {
    }

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // Reads a table's columns from the database
    public static d_2 a(c1.b_2 db, String table) {
        HashMap<String, a_2> columns = new HashMap<String, a_2>();
        Cursor cursor = ((d1.a_2) db).db.rawQuery("SELECT name, type, \"notnull\", pk FROM pragma_table_info(?)", new String[] {table});
        try {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(0), new a_2(cursor.getString(0), cursor.getString(1), cursor.getInt(2) != 0, cursor.getInt(3), null, 2));
            }
        } finally {
            cursor.close();
        }
        return new d_2(table, columns, new HashSet<b_2>(), new HashSet<d_3>());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 other = (d_2) o;
        return this.name.equals(other.name) && this.columns.equals(other.columns)
                && this.foreignKeys.equals(other.foreignKeys) && this.indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.columns);
    }

    @Override
    public String toString() {
        return "Table{" + this.name + ", columns=" + this.columns.values() + "}";
    }
}
