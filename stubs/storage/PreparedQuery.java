// Stand-in for Room's query with bound arguments.
package storage;

public final class PreparedQuery {
    public final String sql;
    /**
     * Only long arguments are held, whereas Room's query also binds strings, doubles, blobs and
     * nulls.
     */
    public final long[] args;

    public PreparedQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.args = new long[argumentCount];
    }

    public static PreparedQuery acquire(String sql, int argumentCount) {
        return new PreparedQuery(sql, argumentCount);
    }

    // index counts from 1
    public void bindLong(int index, long value) {
        this.args[index - 1] = value;
    }

    // Queries are not pooled, so nothing is handed back
    public void release() {
    }
}
