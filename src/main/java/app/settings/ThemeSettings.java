package app.settings;

import android.content.res.Configuration;

import app.context.AppContextHolder;

/**
 * The theme settings the colour scheme is built from: night mode follows the system's night mode,
 * and eInk is the e-ink mode switch (black and white only), off until the e-ink setting turns it on.
 */
public final class ThemeSettings {
    public static final ThemeSettings INSTANCE = new ThemeSettings();

    /** E-ink mode: when on, AppTheme uses its fixed black-and-white scheme. */
    public static volatile boolean eInk;

    private ThemeSettings() {
    }

    public static boolean isDarkMode() {
        int uiMode = AppContextHolder.get().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
