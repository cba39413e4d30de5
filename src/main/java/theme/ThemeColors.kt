package theme

import app.context.AppContextHolder
import app.palette.AppTheme

/** The theme's colours as the reader draws with them. */
object ThemeColors {
    /** The accent colour (read-aloud and search hits). */
    @JvmStatic
    val accentColor: Int get() = AppTheme.accentColor(AppContextHolder.get())
}
