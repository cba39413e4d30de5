package utils

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels, at the screen's density. */
fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/** This many dp in pixels (the same as [dpToPx]). */
fun Float.dp(): Float = dpToPx()

/** This many dp in pixels (the same as [dpToPx]). */
val Float.dp: Float get() = dpToPx()
