// Stand-in for the support library's LinearLayoutManager: the list view lays rows out vertically.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
