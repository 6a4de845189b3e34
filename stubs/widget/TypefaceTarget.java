// Stand-in for the widget text that a typeface is applied to: a TextView's.
package widget;

import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceTarget {
    public final TextView view;

    public TypefaceTarget(TextView view) {
        this.view = view;
    }

    // Says whether the typeface changed
    public boolean updateTypeface(Typeface typeface) {
        if (this.view.getTypeface() == typeface) {
            return false;
        }
        this.view.setTypeface(typeface);
        return true;
    }

    // Lays the text out again, and redraws it when forced
    public void refresh(boolean force) {
        this.view.requestLayout();
        if (force) {
            this.view.invalidate();
        }
    }
}
