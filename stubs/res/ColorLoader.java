// Stand-in for appcompat's AppCompatResources.getColorStateList under the renamed name res.ColorLoader: the color state list of a resource, through the context's theme.
package res;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorLoader {
    private ColorLoader() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
