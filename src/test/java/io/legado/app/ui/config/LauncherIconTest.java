/*
 * Opens the theme settings screen from the My page, taps the launcher icon row and picks the
 * second entry in the list of the dialog that opens. Through the package manager it then checks
 * that, of the three launcher aliases, only the picked one is enabled and the other two are
 * disabled, and that the dialog has closed. findList walks the dialog's view tree to reach its
 * list, which is not looked up by id.
 */
package io.legado.app.ui.config;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import io.legado.app.StartApp;
import io.legado.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherIconTest {

    @Test
    public void pickedIconEnablesItsAliasOnly() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(null);
        main.findViewById(R.id.menu_my_config).performClick();
        ShadowLooper.idleMainLooper();
        main.findFragment(main.myConfigId).getView().findViewById(R.id.tv_theme_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ConfigActivity settings = Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.tv_launcher_icon).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        // Position 1 is the second entry; the loop below expects index 1 of aliases to be the
        // enabled one, so the dialog's order and the array's order must match.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        PackageManager pm = settings.getPackageManager();
        String[] aliases = {"LauncherRed", "LauncherGreen", "LauncherBlue"};
        for (int i = 0; i < aliases.length; i++) {
            // Each alias is named as the welcome package plus its simple name; the state read is
            // the explicit setting the pick wrote.
            int state = pm.getComponentEnabledSetting(new ComponentName(settings, "io.legado.app.ui.welcome." + aliases[i]));
            // The alias name is the failure message, so a failure shows which alias has the wrong
            // state.
            assertEquals(aliases[i], i == 1 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
        }
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first pre-order search: returns the view itself if it is a RecyclerView, otherwise the
     * first match among its children in child order, or null for a leaf or a group with no list
     * inside.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
