package io.legado.app.lib.prefs;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moread.reader.R;

import java.util.Arrays;

import app.parse.FileUtils;

/**
 * The launcher-icon choice of the theme settings: a dialog lists the icons (mipmaps by name)
 * through IconPreferenceAdapter. The picked value is saved under KEY and names a manifest
 * activity-alias of the launcher; that alias is enabled and the other ones disabled, while
 * WelcomeActivity itself stays the launcher entry.
 */
public final class IconListPreference {
    public static final String KEY = "launcherIcon";

    /** What a row binds: labels, values (alias names) and mipmap names at the same index. */
    public static final class Config {
        public CharSequence[] entries;
        public CharSequence[] entryValues;
        public CharSequence[] iconNames;
        public String value;
        public Context context;
        public AlertDialog dialog;

        public void select(Object item) {
            value = item.toString();
            FileUtils.putPref(context, KEY, value);
            PackageManager pm = context.getPackageManager();
            for (CharSequence alias : entryValues) {
                int state = alias.toString().equals(value)
                        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                pm.setComponentEnabledSetting(new ComponentName(context.getPackageName(), alias.toString()), state, PackageManager.DONT_KILL_APP);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private IconListPreference() {
    }

    public static AlertDialog show(Context context) {
        Config config = new Config();
        config.context = context;
        config.entries = context.getResources().getTextArray(R.array.launcher_icon_entries);
        config.entryValues = context.getResources().getTextArray(R.array.launcher_icon_values);
        config.iconNames = context.getResources().getTextArray(R.array.launcher_icon_names);
        config.value = FileUtils.getPref(context, KEY, null);
        IconPreferenceAdapter adapter = new IconPreferenceAdapter(config, context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setItems(Arrays.asList(config.entryValues));
        config.dialog = new AlertDialog.Builder(context).setTitle(R.string.launcher_icon).setView(list).show();
        return config.dialog;
    }
}
