/*
 * Wraps a caller's font callback for the async load that applyFontAsync starts. When the font
 * arrives, it is first applied to the captured paint through the appearance, and then the caller
 * is told. A failure is only forwarded, so the paint keeps the fallback typeface it already has.
 */
package text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextAppearanceCallback extends androidx.activity.result.d_2 {
    public final TextAppearance appearance;
    public final androidx.activity.result.d_2 callback;
    public final Context context;
    public final TextPaint paint;

    public TextAppearanceCallback(
            TextAppearance appearance,
            Context context,
            TextPaint textPaint,
            androidx.activity.result.d_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void e(Typeface typeface, boolean fromCache) {
        appearance.applyFontToPaint(context, paint, typeface);
        callback.e(typeface, fromCache);
    }

    @Override
    public final void d(int reason) {
        callback.d(reason);
    }

}
