package io.legado.app.help.config

import android.content.Context
import android.content.res.Configuration
import app.palette.AppTheme
import app.palette.ThemeRefresher
import app.parse.FileUtils

/**
 * The user's theme colours. Day and night colours are kept in the default preferences
 * (colorPrimary, colorAccent, colorBackground, colorBottomBackground, each also with a "Night"
 * suffix); [applyDayNight] copies the set for the current mode into the theme store (AppTheme's
 * "app_themes" preferences) that the screens draw from.
 */
object ThemeConfig {

    /** Whether the night theme is on (as AppConfig.isNightTheme). */
    @JvmStatic
    fun isNightTheme(): Boolean = app.config.AppConfig.isNightTheme()

    /** Where the seed colour comes from: a preset, a custom colour, or "wallpaper". */
    var themeSeedMode: String
        get() = FileUtils.getPref(app.context.AppContextHolder.get(), "themeSeedMode", null) ?: ""
        set(value) = FileUtils.putPref(app.context.AppContextHolder.get(), "themeSeedMode", value)

    fun applyDayNight(context: Context) {
        val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        val suffix = if (night) "Night" else ""
        val store = AppTheme.getPreferences(context).edit()
        copyColor(context, "colorPrimary$suffix") { store.putInt("primary_color", it) }
        copyColor(context, "colorAccent$suffix") { store.putInt("accent_color", it) }
        copyColor(context, "colorBackground$suffix") { store.putInt("backgroundColor", it) }
        copyColor(context, "colorBottomBackground$suffix") { store.putInt("bottomBackground", it) }
        store.apply()
        ThemeRefresher.refresh(context)
    }

    /** Applies the colours of the current day or night mode to the theme store (as applyDayNight). */
    fun applyTheme(context: Context) = applyDayNight(context)

    /** The colour settings that the theme keeps, day and night (the keys [applyDayNight] copies). */
    @JvmStatic
    fun getDefaultConfigs(): List<String> =
        listOf("colorPrimary", "colorAccent", "colorBackground", "colorBottomBackground").flatMap { listOf(it, it + "Night") }

    /** Hands on the stored colour under [key]; a colour never set is left out of the store. */
    private inline fun copyColor(context: Context, key: String, put: (Int) -> Unit) {
        val prefs = FileUtils.getDefaultPreferences(context)
        if (prefs.contains(key)) put(prefs.getInt(key, 0))
    }
}
