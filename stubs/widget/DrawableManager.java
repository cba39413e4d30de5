// Stand-in for appcompat's AppCompatDrawableManager under the renamed name widget.DrawableManager: one shared instance whose resourceManager (ResourceManagerInternal) loads drawables.
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    private static DrawableManager instance;

    public final ResourceManager resourceManager = new ResourceManager();

    private DrawableManager() {
    }

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    /** ResourceManagerInternal: getDrawable(context, resId, failIfNotKnown). */
    public static final class ResourceManager {
        /** The drawable of resId; null when it is unknown and failIfNotKnown is false. */
        public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
            try {
                return context.getDrawable(resId);
            } catch (Resources.NotFoundException e) {
                if (failIfNotKnown) {
                    throw e;
                }
                return null;
            }
        }
    }
}
