package config

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.context.AppContextHolder

/**
 * Settings read often, kept as fields that follow the default preferences: each is read when the
 * object is first used and again whenever its preference changes.
 */
object AppSettings {

    /** Whether lists scroll to a position with an animation ("smoothScroll", on by default). */
    @JvmField
    var smoothScroll: Boolean = true

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context)

    // Held here: the preferences keep their listeners only weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == null || key == "smoothScroll") read()
    }

    init {
        read()
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    private fun read() {
        smoothScroll = preferences.getBoolean("smoothScroll", true)
    }
}
