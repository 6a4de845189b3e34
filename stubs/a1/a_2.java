// Stand-in for Room's auto-migration spec type; this schema has none.
package a1;

public interface a_2 {
}
