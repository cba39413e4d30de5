package app.palette

import app.context.AppContextHolder

/**
 * Palette values read where no context is at hand; they come from the application context's theme.
 */
object PaletteMetrics {
    /** The theme's background colour. */
    @JvmStatic
    val backgroundColor: Int
        get() = AppTheme.backgroundColor(AppContextHolder.getContext())
}
