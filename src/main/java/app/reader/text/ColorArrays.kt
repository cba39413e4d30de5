package app.reader.text

import android.graphics.Color

/** The palettes the colour pickers offer: [opaqueColors] for text and lines, [colors] adds see-through fills. */
object ColorArrays {
    @JvmField
    val opaqueColors: IntArray = intArrayOf(
        Color.rgb(244, 67, 54), Color.rgb(233, 30, 99), Color.rgb(156, 39, 176), Color.rgb(63, 81, 181),
        Color.rgb(33, 150, 243), Color.rgb(0, 150, 136), Color.rgb(76, 175, 80), Color.rgb(205, 220, 57),
        Color.rgb(255, 235, 59), Color.rgb(255, 152, 0), Color.rgb(121, 85, 72), Color.rgb(96, 125, 139),
        Color.BLACK, Color.WHITE,
    )

    /** Half-transparent versions first (marker fills), then the opaque ones. */
    @JvmField
    val colors: IntArray = opaqueColors.map { (it and 0x00FFFFFF) or (0x60 shl 24) }.toIntArray() + opaqueColors
}
