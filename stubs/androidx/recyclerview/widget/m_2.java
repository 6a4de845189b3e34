// Stand-in for the support library's divider decoration: the theme's list divider.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Only keeps the drawable; the library decoration also draws it between items.
 */
public class m_2 {
    public final Drawable divider;

    public m_2(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        this.divider = a.getDrawable(0);
        a.recycle();
    }
}
