package graphics

/** Colour arithmetic: the relative luminance (0 black to 1 white) of an ARGB colour. */
object ColorMath {
    @JvmStatic
    fun luminance(color: Int): Double = android.graphics.Color.luminance(color).toDouble()
}
