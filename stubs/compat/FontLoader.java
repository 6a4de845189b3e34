// Stand-in for the support library's font loader, over the framework's Resources.getFont with a
// cache of the loaded fonts.
package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FontLoader {
    public static final Map<Integer, Typeface> cache = new ConcurrentHashMap<Integer, Typeface>();

    // Hears of a font loaded with a callback, on the main thread
    public abstract static class LoadCallback {
        public abstract void onLoaded(Typeface typeface);

        public abstract void onFailed(int reason);

        public final void failAsync(final int reason) {
            new Handler(Looper.getMainLooper()).post(() -> onFailed(reason));
        }
    }

    // Throws Resources.NotFoundException for a missing resource
    public static Typeface getFont(Context context, int id) {
        return loadFont(context, id, new TypedValue(), Typeface.NORMAL, null, false, false);
    }

    // With a callback the result is also reported to it; cachedOnly gives the cached font or null
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            final LoadCallback callback, boolean fromLayout, boolean cachedOnly) {
        Typeface typeface = cache.get(id);
        if (typeface == null && !cachedOnly) {
            context.getResources().getValue(id, value, true);
            try {
                // Resources.getFont needs API 26, while ResourcesCompat also loads fonts on older
                // versions.
                typeface = context.getResources().getFont(id);
                cache.put(id, typeface);
            } catch (RuntimeException e) {
                if (callback == null) {
                    throw e;
                }
                callback.failAsync(-3);
                return null;
            }
        }
        if (callback != null && typeface != null) {
            final Typeface loaded = typeface;
            new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(loaded));
        }
        return typeface;
    }
}
