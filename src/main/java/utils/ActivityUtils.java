// Window facts of an activity.
package utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.Surface;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Where the navigation bar is: at the bottom, or at the side a landscape screen turns it to. */
    @SuppressWarnings("deprecation")
    public static int getNavigationBarGravity(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90) return Gravity.RIGHT;
        if (rotation == Surface.ROTATION_270) return Gravity.LEFT;
        return Gravity.BOTTOM;
    }
}
