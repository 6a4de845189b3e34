// Stand-in for Room's migration type; this schema has none.
package a1;

public abstract class b_2 {
}
