// Each source's own settings, kept in the "sourceSettings" preferences under the source's key
// followed by the setting's name.
package config

import android.content.Context
import app.context.AppContextHolder

object SourceSettings {
    /** Drops the settings of the source with the key. */
    @JvmStatic
    fun remove(key: String) {
        val prefs = AppContextHolder.get().getSharedPreferences("sourceSettings", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith(key) }.forEach { editor.remove(it) }
        editor.apply()
    }
}
