/*
 * Static helper that reads a colour attribute and prefers a resource lookup through the context
 * when the attribute points at one.
 */
package text.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ResourceColors {

    /**
     * The colour state list at index, whether the attribute holds a colour or a reference to one,
     * or null when it is absent.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        int resourceId = attributes.getResourceId(index, 0);
        // Zero means the attribute holds no reference, so TypedArray decodes the inline value
        // itself.
        if (resourceId != 0) {
            return context.getColorStateList(resourceId);
        }
        return attributes.getColorStateList(index);
    }
}
