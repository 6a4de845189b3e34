// Stand-in for Room's invalidation tracker: it holds the tables it tracks.
package z0;

import java.util.Map;
import java.util.Set;

public class i_2 {
    public final l_2 database;
    public final String[] tables;

    /**
     * shadowTables and viewTables are dropped, unlike Room's tracker, which keeps them.
     */
    public i_2(l_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.database = database;
        this.tables = tables;
    }
}
