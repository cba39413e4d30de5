package graphics

import android.graphics.drawable.GradientDrawable

object HashCodeUtils {
    /** A plain drawable of the given shape (0 a rectangle) to colour and round. */
    @JvmStatic
    fun gradient(shape: Int): GradientDrawable = GradientDrawable().apply { this.shape = shape }
}
