// Stand-in for the support SQLite database type; d1.a_2 is the framework database behind it.
package c1;

public interface b_2 {
    // Runs one statement
    void e(String sql);
}
