// Stand-in for appcompat's AppCompatResources.getDrawable under the renamed name drawable.DrawableLoader: the drawable of a resource, through the context's theme.
package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
