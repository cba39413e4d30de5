package io.legado.app.feed

import android.graphics.drawable.GradientDrawable

/** A rectangle filled with [color], its corners rounded by [radius] pixels. */
internal fun roundedBg(color: Int, radius: Int): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(color)
    cornerRadius = radius.toFloat()
}
