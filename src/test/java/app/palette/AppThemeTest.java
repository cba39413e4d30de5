package app.palette;

import android.content.Context;
import android.graphics.Color;



import app.settings.ThemeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppThemeTest {

    private static boolean light(int color) {
        return ThemeUtils.isLightColor(color, 0, false);
    }

    @Test
    public void seedThemeGivesDayAndNightSchemesAndEInkIsBlackAndWhite() {
        Context ctx = RuntimeEnvironment.getApplication();
        int seed = 0xFF1565C0; // a blue seed
        ThemeUtils.applyTheme(ctx, seed, "custom");
        AppSchemeColors day = AppTheme.current();
        assertTrue(light(day.background));
        assertFalse(light(day.onBackground));
        assertTrue(Color.blue(day.primary) > Color.red(day.primary));
        assertEquals(light(day.background), light(day.surfaceContainer));

        RuntimeEnvironment.setQualifiers("+night");
        ThemeUtils.applyTheme(ctx, seed, "custom");
        AppSchemeColors night = AppTheme.current();
        assertFalse(light(night.background));
        assertTrue(light(night.onBackground));
        assertTrue(Color.blue(night.primary) > Color.red(night.primary));

        ThemeSettings.eInk = true;
        try {
            AppSchemeColors eInk = AppTheme.current();
            assertEquals(Color.WHITE, eInk.background);
            assertEquals(Color.BLACK, eInk.onBackground);
            assertEquals(Color.BLACK, eInk.primary);
            assertEquals(Color.WHITE, eInk.onPrimary);
        } finally {
            ThemeSettings.eInk = false;
        }
    }
}
