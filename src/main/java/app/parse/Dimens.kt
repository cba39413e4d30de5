package app.parse

import android.util.DisplayMetrics
import android.view.WindowManager

/** [value] dp in pixels, at the screen's density (as the touch handlers call it from app.parse). */
fun dpToPx(value: Float): Float = util.dpToPx(value)

/** The window's current size in pixels. */
@Suppress("DEPRECATION")
fun windowMetrics(windowManager: WindowManager): DisplayMetrics =
    DisplayMetrics().also { windowManager.defaultDisplay.getRealMetrics(it) }
