/*
 * Builds the theme page entirely in code as one vertical column: a title, the HSV colour panel, an
 * OK button that turns the panel's colour into the app theme, then two rows that open the
 * bottom-bar skins screen and the launcher-icon choice.
 */
package screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.moread.reader.R;

import app.palette.AppTheme;
import app.palette.ThemeUtils;
import app.sidesheet.TaskRunnable;
import io.legado.app.ui.config.BottomBarSkinActivity;
import io.legado.app.ui.widget.HsvPanelView;

/**
 * The theme settings (ConfigActivity's theme page): a seed colour picked on the HSV panel becomes
 * the app's day and night colours (ThemeUtils.applyTheme); TaskRunnable kind 17 then applies them
 * and recreates the screens. The bottom-bar skins and the
 * launcher-icon choice open from here too.
 */
public class ThemeFragment extends Fragment {
    /**
     * Set in onCreateView; the OK button reads its colour only at click time, so the theme uses
     * whatever the user has picked by then.
     */
    public HsvPanelView panel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(R.string.theme_seed);
        // Paddings are in pixels: 48 left and right, 32 above, 16 below.
        title.setPadding(48, 32, 48, 16);
        root.addView(title);
        panel = new HsvPanelView(requireContext(), null);
        // The panel opens on the accent colour now in use.
        panel.setColor(AppTheme.accentColor(requireContext()));
        // Full width, and a fixed height of 600 pixels.
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        Button apply = new Button(requireContext());
        apply.setId(R.id.btn_apply_theme);
        apply.setText(R.string.ok);
        apply.setOnClickListener(v -> {
            // The theme is applied first, so the step of kind 17 finds the new colours when it
            // runs.
            ThemeUtils.applyTheme(requireContext(), panel.getColor(), "custom");
            new TaskRunnable(this, 17).run();
        });
        root.addView(apply);
        TextView skins = new TextView(requireContext());
        skins.setId(R.id.tv_bottom_bar_skin);
        skins.setText(R.string.bottom_bar_skin);
        skins.setPadding(48, 40, 48, 40);
        skins.setOnClickListener(v -> startActivity(new Intent(requireContext(), BottomBarSkinActivity.class)));
        root.addView(skins);
        TextView icon = new TextView(requireContext());
        icon.setId(R.id.tv_launcher_icon);
        icon.setText(R.string.launcher_icon);
        icon.setPadding(48, 40, 48, 40);
        icon.setOnClickListener(v -> io.legado.app.lib.prefs.IconListPreference.show(requireContext()));
        root.addView(icon);
        return root;
    }
}
