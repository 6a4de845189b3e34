/*
 * Receives the outcome of a font load and pushes the resulting typeface to its owner's target.
 * When loading fails, it uses the fallback typeface instead. The pending flag gates every update.
 */
package text.font;

import android.graphics.Typeface;

import widget.TypefaceOwner;
import widget.TypefaceTarget;

public final class FontCallbackHolder extends androidx.activity.result.d_2 {
    public final Typeface fallbackTypeface;
    public final Owner owner;
    public boolean pending;

    public interface Owner {
    }

    public FontCallbackHolder(Owner owner, Typeface typeface) {
        this.fallbackTypeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void e(Typeface typeface, boolean fromCache) {
        // Whether the font came from cache makes no difference here.
        applyTypeface(typeface);
    }

    /**
     * Does nothing while pending is set. The target refreshes only when updateTypeface reports a
     * change. owner must be a TypefaceOwner.
     */
    public final void applyTypeface(Typeface typeface) {
        if (!pending) {
            TypefaceTarget target = ((TypefaceOwner) owner).target;
            if (target.updateTypeface(typeface)) {
                target.refresh(false);
            }
        }
    }

    @Override
    public final void d(int reason) {
        // The failure reason is ignored; every failure applies the same fallback typeface.
        applyTypeface(fallbackTypeface);
    }
}
