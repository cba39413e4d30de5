package app.config;

import app.context.AppContextHolder;
import app.parse.FileUtils;

/** The app's settings, read from its preferences. */
public final class AppConfig {
    private AppConfig() {
    }

    /** The bitmap memory cache size in MB (bitmapCacheSize), 50 when unset. */
    public static int bitmapCacheSize() {
        return FileUtils.getPrefInt(AppContextHolder.appContext(), 50, "bitmapCacheSize");
    }

    /** Whether the change-source list shows each source's chapter word count and response time. */
    public static boolean isShowExtraInfo() {
        return FileUtils.getPrefBoolean(AppContextHolder.get(), "changeSourceLoadInfo", false);
    }

    /** Reads the settings below from the app's preferences and follows their changes; run as the app starts (App.onCreate). */
    public static void load() {
        followNoAnimation();
        followRecreateToast();
        followDeleteBookOriginal();
        followEInkMode();
    }

    /** The preference that turns page and menu animations off. */
    public static final String NO_ANIMATION_KEY = "noAnimScrollPage";

    /**
     * Whether animations are off (the NO_ANIMATION_KEY preference), read as a field; kept in step with the
     * preference by the listener below once the app has loaded the settings (load).
     */
    public static volatile boolean noAnimation;

    private static android.content.SharedPreferences.OnSharedPreferenceChangeListener noAnimationListener;

    private static void followNoAnimation() {
        try {
            android.content.SharedPreferences prefs = FileUtils.getDefaultPreferences(AppContextHolder.get());
            noAnimation = prefs.getBoolean(NO_ANIMATION_KEY, false);
            noAnimationListener = (sp, key) -> {
                if (NO_ANIMATION_KEY.equals(key)) noAnimation = sp.getBoolean(NO_ANIMATION_KEY, false);
            };
            prefs.registerOnSharedPreferenceChangeListener(noAnimationListener);
        } catch (RuntimeException contextNotSet) {
            noAnimation = false;
        }
    }

    /**
     * Whether each toast is made anew rather than the shown one reused (the "recreateToast" preference), read as a
     * field by the toast helper; kept in step with the preference like noAnimation.
     */
    public static volatile boolean recreateToast;

    private static android.content.SharedPreferences.OnSharedPreferenceChangeListener recreateToastListener;

    private static void followRecreateToast() {
        try {
            android.content.SharedPreferences prefs = FileUtils.getDefaultPreferences(AppContextHolder.get());
            recreateToast = prefs.getBoolean("recreateToast", false);
            recreateToastListener = (sp, key) -> {
                if ("recreateToast".equals(key)) recreateToast = sp.getBoolean("recreateToast", false);
            };
            prefs.registerOnSharedPreferenceChangeListener(recreateToastListener);
        } catch (RuntimeException contextNotSet) {
            recreateToast = false;
        }
    }

    /**
     * Whether deleting a local book also deletes its file (the "deleteBookOriginal" preference), read
     * as a field; kept in step with the preference like noAnimation.
     */
    public static volatile boolean deleteBookOriginal;

    private static android.content.SharedPreferences.OnSharedPreferenceChangeListener deleteBookOriginalListener;

    private static void followDeleteBookOriginal() {
        try {
            android.content.SharedPreferences prefs = FileUtils.getDefaultPreferences(AppContextHolder.get());
            deleteBookOriginal = prefs.getBoolean("deleteBookOriginal", false);
            deleteBookOriginalListener = (sp, key) -> {
                if ("deleteBookOriginal".equals(key)) deleteBookOriginal = sp.getBoolean("deleteBookOriginal", false);
            };
            prefs.registerOnSharedPreferenceChangeListener(deleteBookOriginalListener);
        } catch (RuntimeException contextNotSet) {
            deleteBookOriginal = false;
        }
    }

    /**
     * E-ink mode (black and white, no dimming or window animations), read as a field; kept in step
     * with the "eInkMode" preference like noAnimation, and passed on to ThemeSettings.eInk, which the
     * colour scheme reads.
     */
    public static volatile boolean isEInkMode;

    private static android.content.SharedPreferences.OnSharedPreferenceChangeListener eInkModeListener;

    private static void followEInkMode() {
        try {
            android.content.SharedPreferences prefs = FileUtils.getDefaultPreferences(AppContextHolder.get());
            isEInkMode = prefs.getBoolean("eInkMode", false);
            app.settings.ThemeSettings.eInk = isEInkMode;
            eInkModeListener = (sp, key) -> {
                if ("eInkMode".equals(key)) {
                    isEInkMode = sp.getBoolean("eInkMode", false);
                    app.settings.ThemeSettings.eInk = isEInkMode;
                }
            };
            prefs.registerOnSharedPreferenceChangeListener(eInkModeListener);
        } catch (RuntimeException contextNotSet) {
            isEInkMode = false;
        }
    }

    /** Whether the night theme is on; the same as isNightMode. */
    public static boolean isNightTheme() {
        return isNightMode();
    }

    /** Whether the night theme is on: the "isNightTheme" preference, else the system's night mode. */
    public static boolean isNightMode() {
        android.content.Context context = AppContextHolder.get();
        int uiMode = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        return FileUtils.getPrefBoolean(context, "isNightTheme", uiMode == android.content.res.Configuration.UI_MODE_NIGHT_YES);
    }

    /** Whether the reading progress is synced (the "syncBookProgress" setting, off by default). */
    public static boolean isSyncEnabled() {
        return FileUtils.getPrefBoolean(app.context.AppContextHolder.get(), "syncBookProgress", false);
    }
}
