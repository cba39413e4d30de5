package config;

import android.content.res.Configuration;
import android.os.Build;

import app.context.AppContextHolder;
import app.parse.FileUtils;

/**
 * Facts about the app's display the theme helpers read: night mode, edge-to-edge drawing and the
 * app bar elevation setting.
 */
public final class AppEnvironment {
    private AppEnvironment() {
    }

    /** Whether the system is in night mode. */
    public static boolean isNightTheme() {
        int uiMode = AppContextHolder.get().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether the app draws behind the system bars, as Android 15 (API 35) and later enforce. */
    public static boolean isEdgeToEdge() {
        return Build.VERSION.SDK_INT >= 35;
    }

    /**
     * The app bar elevation setting in pixels ("barElevation"); negative (the default) means the
     * theme's own elevation.
     */
    public static int getStatusBarHeight() {
        return FileUtils.getPrefInt(AppContextHolder.get(), -1, "barElevation");
    }
}
