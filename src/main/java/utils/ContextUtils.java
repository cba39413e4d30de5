// The app's context helpers under the name some callers give them (utils.ContextUtils); each hands
// on to app.parse.FileUtils, where they live.
package utils;

import android.content.Context;

import app.parse.FileUtils;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** The dp value in pixels on this device's display. */
    public static float dpToPx(float value) {
        return FileUtils.dpToPx(value);
    }

    /** The int preference under key, or defaultValue when it is unset. */
    public static int getPrefInt(Context context, int defaultValue, String key) {
        return FileUtils.getPrefInt(context, defaultValue, key);
    }

    /** The boolean preference under key, or defaultValue when it is unset. */
    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return FileUtils.getPrefBoolean(context, key, defaultValue);
    }

    /** The app's default preferences. */
    public static android.content.SharedPreferences getDefaultPrefs(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
