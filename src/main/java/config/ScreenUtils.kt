package config

import android.preference.PreferenceManager
import app.context.AppContextHolder

/** Screen settings that the app's dialogs read. */
object ScreenUtils {
    /** Whether full-screen dialogs go without the status bar: the "hideStatusBar" preference, off by default. */
    val shouldRemoveStatusBar: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context).getBoolean("hideStatusBar", false)
}
