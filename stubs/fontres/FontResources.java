// Stand-in for androidx.core's ResourcesCompat font loading under the renamed name fonts.FontResources: loadFont(context, id, value, style, callback, isRequestFromLayoutInflator, isCachedOnly) reads a font or font-family resource through the platform's Resources.getFont. (Kept out of a top-level package fonts: Robolectric reads the class path's fonts/ folder as its system fonts.)
package fontres;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import widget.FontCallback;

public final class FontResources {
    /** The per-thread TypedValue the loaders reuse. */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /** FontsContract's FAIL_REASON_FONT_NOT_FOUND. */
    private static final int FAIL_REASON_FONT_NOT_FOUND = -3;

    private FontResources() {
    }

    /**
     * The typeface of resource id in style (bold/italic as Typeface.create), told to callback as
     * well; null when it cannot load (a callback hears why), or when only a cached font is
     * asked for.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        if (isCachedOnly) {
            return null;
        }
        Typeface typeface;
        try {
            typeface = resources.getFont(id);
        } catch (Resources.NotFoundException e) {
            if (callback != null) {
                callback.onFontRetrievalFailed(FAIL_REASON_FONT_NOT_FOUND);
            }
            if (isRequestFromLayoutInflator) {
                return null;
            }
            throw e;
        }
        if (typeface != null && style != Typeface.NORMAL) {
            typeface = Typeface.create(typeface, style);
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onFontRetrieved(typeface);
            } else {
                callback.onFontRetrievalFailed(FAIL_REASON_FONT_NOT_FOUND);
            }
        }
        return typeface;
    }
}
