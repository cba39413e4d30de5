package io.legado.app.help

import android.graphics.Color

/**
 * How a highlight is drawn: a fill behind the text (colour and shape), the text colour, bold and
 * italic, an underline, strikethrough, box and emphasis dots (each with a colour, 0 meaning the
 * text colour), a text shadow and a font file. A colour of 0 or a null part means "not used".
 * The component order is the one the editors copy by (component1 fill ... component11 fontPath).
 */
data class HighlightStyle(
    val fill: Int = 0,
    val fillShape: FillShape = FillShape.ROUNDED,
    val textColor: Int = 0,
    val bold: Boolean = false,
    val italic: Boolean = false,
    val underline: Underline? = null,
    val strike: Deco? = null,
    val box: Deco? = null,
    val emphasis: Deco? = null,
    val shadow: Shadow? = null,
    val fontPath: String = "",
) {
    /** Whether the text itself is drawn differently (colour, weight, slant, shadow, font or emphasis dots), one character at a time. */
    val needsPerColumnDraw: Boolean
        get() = textColor != 0 || bold || italic || shadow != null || fontPath.isNotEmpty() || emphasis != null

    /** The shape of the fill behind the text. */
    enum class FillShape { ROUNDED, MARKER, HALF, BASELINE, PILL }

    /** The line style of an underline. */
    enum class Kind { SOLID, DOUBLE, DASHED, DOTTED, WAVY }

    data class Underline(val kind: Kind = Kind.SOLID, val color: Int = 0)

    /** A decoration drawn in one colour (strikethrough, box, emphasis dots). */
    data class Deco(val color: Int = 0)

    data class Shadow(
        val color: Int = Color.argb(128, 0, 0, 0),
        val radius: Float = 4f,
        val dx: Float = 2f,
        val dy: Float = 2f,
    )
}
