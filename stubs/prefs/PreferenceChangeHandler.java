// Stand-in for androidx.preference's Preference.OnPreferenceChangeListener under its renamed name prefs.PreferenceChangeHandler.
package prefs;

public interface PreferenceChangeHandler {
    boolean onChange(androidx.preference.Preference preference, Object newValue);
}
