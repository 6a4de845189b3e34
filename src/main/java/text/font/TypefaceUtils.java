/*
 * Applies the system font-weight adjustment, available from Android 12, to a typeface. Null means
 * no adjustment applies: an older version, or an undefined or zero adjustment. Otherwise weight
 * plus adjustment is clamped to 1..1000 and italic is kept; for example, 400 + 300 gives 700, and
 * 900 + 300 clamps to 1000.
 */
package text.font;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.os.Build;

import androidx.core.math.MathUtils;

public final class TypefaceUtils {

    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        Typeface resultTypeface = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int adjustment = configuration.fontWeightAdjustment;
            if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjustment != 0) {
                int finalWeightSum = typeface.getWeight() + configuration.fontWeightAdjustment;
                finalWeightSum = MathUtils.clamp(finalWeightSum, FontStyle.FONT_WEIGHT_MIN, FontStyle.FONT_WEIGHT_MAX);
                resultTypeface =
                        Typeface.create(typeface, finalWeightSum, typeface.isItalic());
            }
        }
        return resultTypeface;
    }

}
