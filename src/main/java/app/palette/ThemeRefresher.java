package app.palette;

import android.content.Context;

/**
 * Marks the theme as changed after its colours were rewritten: bumps ThemeObserver.value and drops
 * AppTheme's cached scheme, so the next read builds it from the new colours.
 */
public final class ThemeRefresher {
    private ThemeRefresher() {
    }

    public static void refresh(Context context) {
        ThemeObserver.value++;
        AppTheme.cachedScheme = null;
    }
}
