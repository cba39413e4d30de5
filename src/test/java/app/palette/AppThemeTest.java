/*
 * Checks the app's colour schemes from two sides. One test turns on E-ink mode through the
 * settings screens and reads the bottom-bar skin preview. The other applies a blue seed directly
 * and reads AppTheme.current() for day, night and E-ink.
 */
package app.palette;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.settings.ThemeSettings;
import com.moread.reader.R;
import io.legado.app.StartApp;
import io.legado.app.ui.config.BottomBarSkinActivity;
import io.legado.app.ui.config.ConfigActivity;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppThemeTest {

    /**
     * The other two arguments are fixed, so the assertions compare only which side of light or
     * dark a colour falls on.
     */
    private static boolean light(int color) {
        return ThemeUtils.isLightColor(color, 0, false);
    }

    /** The settings page's "E-ink mode" switch gives the app its black-and-white scheme: the default bottom-bar skin's icons are tinted black. */
    @Test
    public void eInkSwitchOnTheSettingsPageMakesTheSchemeBlackAndWhite() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        View my = main.findFragment(main.myConfigId).getView();
        my.findViewById(R.id.tv_setting).performClick();
        // Robolectric only records the Intent a click starts. It is taken with
        // getNextStartedActivity and the activity is built here, the same way for the theme page
        // and the skins screen.
        Activity settings = Robolectric.buildActivity(ConfigActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.getWindow().getDecorView().findViewWithTag("eInkMode").performClick();
        my.findViewById(R.id.tv_theme_setting).performClick();
        Activity theme = Robolectric.buildActivity(ConfigActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        theme.findViewById(R.id.tv_bottom_bar_skin).performClick();
        Activity skins = Robolectric.buildActivity(BottomBarSkinActivity.class, shadowOf(theme).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ImageView icon = (ImageView) ((ViewGroup) skins.findViewById(R.id.ll_preview)).getChildAt(0);
        // The first preview icon must carry a black SRC_ATOP filter, which shows the E-ink switch
        // flipped on the settings page reached the skin screen.
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
    }

    @Test
    public void seedThemeGivesDayAndNightSchemesAndEInkIsBlackAndWhite() {
        Context ctx = RuntimeEnvironment.getApplication();
        int seed = 0xFF1565C0; // a blue seed
        ThemeUtils.applyTheme(ctx, seed, "custom");
        AppSchemeColors day = AppTheme.current();
        assertTrue(light(day.background));
        assertFalse(light(day.onBackground));
        // Blue outweighing red in primary shows the scheme keeps the seed's hue.
        assertTrue(Color.blue(day.primary) > Color.red(day.primary));
        assertEquals(light(day.background), light(day.surfaceContainer));

        // With the night qualifier, applying the same seed again must swap the lightness of
        // background and on-background while primary stays blue.
        RuntimeEnvironment.setQualifiers("+night");
        ThemeUtils.applyTheme(ctx, seed, "custom");
        AppSchemeColors night = AppTheme.current();
        assertFalse(light(night.background));
        assertTrue(light(night.onBackground));
        assertTrue(Color.blue(night.primary) > Color.red(night.primary));

        // With E-ink on, current() returns fixed black and white whatever the seed. The static
        // flag is reset in finally so a failed assertion does not leave it on for later tests.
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
