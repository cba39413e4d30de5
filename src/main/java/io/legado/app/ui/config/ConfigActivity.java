package io.legado.app.ui.config;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.moread.reader.R;

import app.callback.MultiLambda;
import app.cover.NostrSignerSettingsFragment;
import app.context.AppContextHolder;
import app.ui.binding.TitleBarLinearBinding;
import app.ui.binding2.ViewBindingLambda;
import eventbus.EventBus;
import screens.ThemeFragment;
import settings.SettingsPages;

/**
 * The settings screen. Its binding comes from ViewBindingLambda (kind 9); the page named by the
 * "configTag" extra (OTHER, the default, GENERAL, THEME, COVER or BACKGROUND) fills its frame. A RECREATE event rebuilds the
 * screen (MultiLambda kind 23), so a changed theme or font scale shows at once.
 */
public class ConfigActivity extends AppCompatActivity {
    public static final String OTHER = "otherConfig";
    public static final String THEME = "themeConfig";
    public static final String GENERAL = "generalConfig";
    public static final String COVER = "coverConfig";
    public static final String BACKGROUND = "backgroundConfig";

    public TitleBarLinearBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleBarLinearBinding) new ViewBindingLambda(this, 9).invoke();
        setContentView(binding.getRoot());
        String tag = getIntent().getStringExtra("configTag");
        binding.titleBar.setTitle(getString(THEME.equals(tag) ? R.string.theme_setting : GENERAL.equals(tag) ? R.string.general_setting : COVER.equals(tag) ? R.string.cover_config : BACKGROUND.equals(tag) ? R.string.background_config : R.string.my_setting));
        Fragment page = THEME.equals(tag) ? new ThemeFragment() : GENERAL.equals(tag) ? new NostrSignerSettingsFragment() : COVER.equals(tag) ? new app.cover.CoverFragment() : BACKGROUND.equals(tag) ? new app.cover.SkinAssignFragment() : new SettingsPages.PageFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.configFrameLayout, page).commit();
        MultiLambda recreate = new MultiLambda(this, 23);
        // The bus outlives the screens: the observer goes at this screen's destroy; only a live screen of the running app is rebuilt.
        EventBus.get("RECREATE").observe(this, value -> isDestroyed() || getApplication() != AppContextHolder.get() ? null : recreate.invoke(value));
    }

    /** The settings export (the menu's one item): the parts to include (MultiLambda kind 21), written as JSON. */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        menu.add(0, R.id.menu_export_config, 0, R.string.export_config);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() != R.id.menu_export_config) return super.onOptionsItemSelected(item);
        app.dialog.DialogHelper.alert(this, R.string.export_config, null, new MultiLambda(options.ExportOptions.checked, 21));
        return true;
    }
}
