// The app's stored settings as the import and update screens use them: ConfigStore.shared the default preferences;
// AppPrefs.saveTreeUri remembers the picked books folder (defaultBookTreeUri).
package config

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.context.AppContextHolder

object ConfigStore {
    @JvmStatic
    val shared: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context)
}

object AppPrefs {
    @JvmStatic
    fun saveTreeUri(uri: String) {
        ConfigStore.shared.edit().putString("defaultBookTreeUri", uri).apply()
    }
}
