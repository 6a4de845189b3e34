/*
 * Checks that TextAppearance reads a text style and applies its size, colour, spacing, shadow and
 * typeface to a TextPaint before it tells a font callback. It also checks FontCallbackHolder and
 * the weight adjustment in TypefaceUtils. Framework styles resolve at once, while a font resource
 * arrives later on the main looper. A restricted context falls back to the family typeface.
 */
package text.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.widget.TextView;

import com.misato.allcomputerfullforms.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import widget.TypefaceOwner;
import widget.TypefaceTarget;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAppearanceTest {
    public final Context context = RuntimeEnvironment.getApplication();
    public final TextPaint paint = new TextPaint();
    // What the callback heard, with the paint's typeface at that moment
    public final List<Object> heard = new ArrayList<Object>();
    /**
     * Records the paint's typeface beside the delivered one, so a test can tell the paint was
     * updated before the callback ran.
     */
    public final androidx.activity.result.d_2 callback = new androidx.activity.result.d_2() {
        @Override
        public void e(Typeface typeface, boolean fromCache) {
            heard.add(typeface);
            heard.add(paint.getTypeface());
        }

        @Override
        public void d(int reason) {
            heard.add(reason);
        }
    };

    @Test
    public void frameworkStyleSetsSizeColourStyleAndFamily() {
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_StatusBar_EventContent_Title);
        appearance.applyTextAppearance(context, paint, callback);
        assertTrue(paint.getTextSize() > 0);
        // The paint gets exactly the size the style resolved to.
        assertEquals(appearance.textSize, paint.getTextSize(), 0);
        assertEquals(Color.WHITE, paint.getColor());
        assertEquals("sans-serif-light", appearance.fontFamilyName);
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());
        // The callback fires before apply returns, with the same typeface as the paint.
        assertEquals(List.of(paint.getTypeface(), paint.getTypeface()), heard);
    }

    @Test
    public void fontResourceLoadsAsynchronouslyAfterThePaintIsSet() {
        TextAppearance appearance = new TextAppearance(context, R.style.ShadowText);
        appearance.applyTextAppearance(context, paint, callback);
        assertEquals(0.1f, paint.getLetterSpacing(), 0.001f);
        assertEquals(Color.BLUE, paint.getColor());
        assertEquals(Color.GREEN, paint.getShadowLayerColor());
        assertEquals(2.5f, paint.getShadowLayerDy(), 0);
        // The paint's other fields are set at once, but the font itself has not arrived yet.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        // After the looper runs, the delivered typeface is the one already on the paint.
        assertSame(heard.get(0), heard.get(1));
    }

    @Test
    public void restrictedContextFallsBackToTheFamily() {
        // Reporting isRestricted makes the font resource retrieval fail.
        Context restricted = new ContextWrapper(context) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        };
        TextAppearance appearance = new TextAppearance(restricted, R.style.ShadowText);
        appearance.applyTextAppearance(restricted, paint, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the failure reason, -4, is heard.
        assertEquals(List.of(-4), heard);
        // The paint keeps the typeface resolved from the style's family.
        assertSame(appearance.resolvedTypeface, paint.getTypeface());
    }

    @Test
    public void holderAppliesTypefaceOrFallbackAndNothingWhilePending() {
        TextView view = new TextView(context);
        FontCallbackHolder holder = new FontCallbackHolder(new TypefaceOwner(new TypefaceTarget(view)), Typeface.SERIF);
        // e applies the given typeface to the view.
        holder.e(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        // d applies the fallback given at construction.
        holder.d(-3);
        assertSame(Typeface.SERIF, view.getTypeface());
        // While pending is set, a delivered typeface is dropped.
        holder.pending = true;
        holder.e(Typeface.MONOSPACE, false);
        assertSame(Typeface.SERIF, view.getTypeface());
    }

    @Test
    public void weightAdjustmentIsAddedAndClamped() {
        Configuration configuration = new Configuration();
        configuration.fontWeightAdjustment = 300;
        // DEFAULT weighs 400, so adding 300 gives 700.
        assertEquals(700, TypefaceUtils.createAdjustedTypeface(configuration, Typeface.DEFAULT).getWeight());
        configuration.fontWeightAdjustment = 900;
        // 400 + 900 = 1300, which is clamped to 1000.
        assertEquals(1000, TypefaceUtils.createAdjustedTypeface(configuration, Typeface.DEFAULT).getWeight());
        configuration.fontWeightAdjustment = 0;
        // With no adjustment no typeface is built, and the result is null.
        assertNull(TypefaceUtils.createAdjustedTypeface(configuration, Typeface.DEFAULT));
    }
}
