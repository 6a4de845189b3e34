// Stand-in for the support library's styleable arrays: the attributes that TextAppearance reads,
// in its order, sorted by id as obtainStyledAttributes needs.
package styles;

import com.misato.allcomputerfullforms.R;

public final class StyleableAttrs {
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps};
    public static final int[] LETTER_SPACING = {android.R.attr.letterSpacing};
}
