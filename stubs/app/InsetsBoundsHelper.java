// Stand-in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat helpers under the renamed name app.InsetsBoundsHelper: the lower and upper bounds of a platform Bounds.
package app;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

import insets.InsetsValue;

public final class InsetsBoundsHelper {
    private InsetsBoundsHelper() {
    }

    private static InsetsValue of(Insets insets) {
        return new InsetsValue(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static InsetsValue lowerOf(WindowInsetsAnimation.Bounds bounds) {
        return of(bounds.getLowerBound());
    }

    public static InsetsValue upperOf(WindowInsetsAnimation.Bounds bounds) {
        return of(bounds.getUpperBound());
    }
}
