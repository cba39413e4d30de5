package units

import utils.dpToPx

/** This many dp in pixels, at the screen's density. */
val Float.dp: Float get() = dpToPx()

/** [value] dp in pixels, at the screen's density. */
fun dp(value: Float): Float = value.dpToPx()
