package app.ui.theme

import android.content.Context
import app.palette.ThemeUtils

/** The theme's colours as the explore chips read them. */
object ThemeResolver {
    /** The accent colour of the app's theme (ThemeUtils.getAccentColor). */
    @JvmStatic
    fun accentColor(context: Context): Int = ThemeUtils.getAccentColor(context)
}
