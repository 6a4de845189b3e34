/*
 * Reads a text appearance style once at construction and applies it to a TextPaint: typeface, fake
 * bold and italic, size, letter spacing, color and shadow. The typeface is resolved either
 * synchronously by loadTypeface or asynchronously by loadFontAsync. Both store the result in
 * resolvedTypeface and set fontResolved. Once that flag is set, loadTypeface returns the stored
 * typeface and loadFontAsync reports it straight to its callback. applyTextAppearance is the entry
 * point, applyFontAsync picks the loading path, and ensureDefaultTypeface supplies a family-based
 * typeface whenever no font resource produced one.
 */
package text.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.FontsContract;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import compat.FontLoader;

import styles.StyleableAttrs;

public final class TextAppearance {

    private static final int MISSING_STYLE = 0;

    public final int textStyle;
    public final int fontFamily;
    public final int fontResourceId;
    public final String fontFamilyName;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public ColorStateList textColor;
    public float textSize;

    /**
     * Null until a resolution or ensureDefaultTypeface fills it; it is shared by the sync path,
     * the async reply callback and the paint updates.
     */
    public Typeface resolvedTypeface;

    /**
     * Set after any resolution attempt, successful or not, so a failed font is not retried.
     */
    public boolean fontResolved = false;

    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, StyleableAttrs.TEXT_APPEARANCE);
        this.textSize = a.getDimension(0, 0.0f);
        this.textColor = ResourceColors.getColorStateList(context, a, 3);
        ResourceColors.getColorStateList(context, a, 4);
        ResourceColors.getColorStateList(context, a, 5);
        this.textStyle = a.getInt(2, MISSING_STYLE);
        this.fontFamily = a.getInt(1, 1);
        // Prefers attribute 12 over attribute 10 when present; the chosen index supplies both the
        // resource id and the family name.
        int fontFamilyId =
                a.hasValue(12)
                        ? 12
                        : 10;
        // Zero means there is no font resource, which sends both load paths to the family-based
        // typeface.
        this.fontResourceId = a.getResourceId(fontFamilyId, 0);
        this.fontFamilyName = a.getString(fontFamilyId);
        a.getBoolean(14, false);
        this.shadowColor = ResourceColors.getColorStateList(context, a, 6);
        this.shadowDx = a.getFloat(7, 0.0f);
        this.shadowDy = a.getFloat(8, 0.0f);
        this.shadowRadius = a.getFloat(9, 0.0f);
        a.recycle();

        TypedArray blAttrs = context.obtainStyledAttributes(id, StyleableAttrs.LETTER_SPACING);
        this.hasLetterSpacing = blAttrs.hasValue(0);
        this.letterSpacing = blAttrs.getFloat(0, 0.0f);

        blAttrs.recycle();
    }
    public Typeface loadTypeface(Context context) {
        // Returns the cached result, which may be the fallback from a failed load.
        if(fontResolved) return resolvedTypeface;
        if (!context.isRestricted()) {
            try {
                Typeface initialTypeface = FontLoader.getFont(context, fontResourceId);
                resolvedTypeface = initialTypeface;
                if (initialTypeface != null) {
                    resolvedTypeface = Typeface.create(initialTypeface, textStyle);
                }
            } catch (UnsupportedOperationException
                     | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                // Missing or unsupported resources fall through silently; other failures are
                // logged, and both cases end in the fallback below.
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        ensureDefaultTypeface();
        fontResolved = true;
        return resolvedTypeface;
    }

    public void loadFontAsync(
            Context context,
            final androidx.activity.result.d_2 callback) {
        // A font that loads synchronously is resolved here, which sets fontResolved and skips the
        // async request below.
        if (isFontResourceAvailable(context)) {
            loadTypeface(context);
        } else {
            ensureDefaultTypeface();
        }
        // Example: with fontResourceId 0 there is nothing to load, so the callback receives the
        // family-based typeface at once, with fromCache true.
        if (fontResourceId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callback.e(resolvedTypeface, true);
            return;
        }
        try {
            FontLoader.LoadCallback replyCallback =
                    new FontLoader.LoadCallback() {
                        @Override
                        public void onLoaded(
                                Typeface typeface) {
                            resolvedTypeface = Typeface.create(typeface, textStyle);
                            fontResolved = true;
                            callback.e(resolvedTypeface, false);
                        }

                        @Override
                        public void onFailed(int reason) {
                            // Failure also marks the font resolved, leaving resolvedTypeface at
                            // the fallback set above.
                            fontResolved = true;
                            callback.d(reason);
                        }
                    };
            if (context.isRestricted()) {
                // A restricted context skips loading and reports failure through the callback.
                replyCallback.failAsync(-4);
            } else {
                FontLoader.loadFont(context, fontResourceId,
                        new TypedValue(), 0, replyCallback, false,false);
            }
        } catch (Resources.NotFoundException e) {
            // Setting fontResolved stops later calls from retrying.
            fontResolved = true;
            callback.d(FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.d(FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    public void applyFontAsync(
            Context context,
            TextPaint textPaint,
            androidx.activity.result.d_2 callback) {
        if (isFontResourceAvailable(context)) {
            // Synchronous path: the paint gets the loaded font, and the caller's callback is not
            // invoked.
            applyFontToPaint(context, textPaint, loadTypeface(context));
        } else {
            ensureDefaultTypeface();
            applyFontToPaint(context, textPaint, resolvedTypeface);
            // The paint shows the fallback now; the wrapper reapplies the real font to the same
            // paint when it arrives, then notifies the caller.
            loadFontAsync(context, new TextAppearanceCallback(this, context, textPaint, callback));
        }
    }


    public void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // Null means no system weight adjustment applies, so the original typeface is kept.
        Typeface finalTypeface = TypefaceUtils.createAdjustedTypeface(
                context.getResources().getConfiguration(), typeface);
        if (finalTypeface != null) {
            typeface = finalTypeface;
        }
        textPaint.setTypeface(typeface);
        // Synthesize the requested styles that the typeface itself lacks.
        int fakeStyle = textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    public void ensureDefaultTypeface() {
        // Falls back first to the named family, then to a generic family chosen by fontFamily: 1
        // sans serif, 2 serif, 3 monospace, anything else default.
        if (resolvedTypeface == null) {
            if (fontFamilyName != null) {
                resolvedTypeface = Typeface.create(fontFamilyName, textStyle);
            }
        }
        if (resolvedTypeface == null) {
            switch(fontFamily) {
                case 1:
                    resolvedTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    resolvedTypeface = Typeface.SERIF;
                    break;
                case 3:
                    resolvedTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    resolvedTypeface = Typeface.DEFAULT;
                    break;
            }
            resolvedTypeface = Typeface.create(resolvedTypeface, textStyle);
        }
    }

    public boolean isFontResourceAvailable(Context context) {
        Typeface typeface = null;
        if (fontResourceId != 0) {
            if (!context.isRestricted()) {
                // Probes for a synchronously available font with no callback; the typeface is
                // discarded, and only whether one came back is reported.
                typeface = FontLoader.loadFont(context, fontResourceId,
                        new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public void applyTextAppearance(
            final Context context,
            final TextPaint textPaint,
            final androidx.activity.result.d_2 callback) {
        // Font comes first, then color and shadow picked for the paint's drawableState. Later
        // async font replies change only typeface, style, size and spacing, never these colors.
        applyFontAsync(context, textPaint, callback);
        // Without a text color, the paint falls back to opaque black, and a missing shadow color
        // below gives a transparent shadow.
        textPaint.setColor(textColor!= null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()): Color.BLACK);
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : Color.TRANSPARENT);
    }
}
