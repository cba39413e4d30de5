/*
 * Resets one setting of the fragment to its default, chosen by mode, through the fragment's
 * saveSetting. Mode 0 saves DefaultValues.userAgent under "userAgent", and any other mode saves
 * AutoTaskSettings' default source under "checkSource".
 */
package app.cover;

import app.autotask.AutoTaskSettings;
import app.defaults.DefaultValues;

public final class SaveDefaultsTask implements Runnable {
    public final int mode;
    public final NostrSignerSettingsFragment fragment;

    public SaveDefaultsTask(NostrSignerSettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.fragment = settingsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        NostrSignerSettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                settingsFragment.saveSetting("userAgent", DefaultValues.userAgent);
                return;
            default:
                String key = AutoTaskSettings.KEY;
                settingsFragment.saveSetting("checkSource", AutoTaskSettings.getDefaultSource());
                return;
        }
    }
}
