package display

import utils.dpToPx

/** This many dp in pixels, at the screen's density. */
val Float.dp: Float get() = dpToPx()
