package util

import utils.dpToPx as toPx

/** [value] dp in pixels, at the screen's density. */
fun dp(value: Float): Float = value.toPx()

/** [value] dp in pixels, at the screen's density. */
fun dpToPx(value: Float): Float = value.toPx()
