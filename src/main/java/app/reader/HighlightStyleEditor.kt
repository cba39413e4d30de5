/*
 * Builds an edited copy of a highlight style in which one colored part, chosen by a numeric id,
 * takes a new color and every other component is kept. Each branch passes all eleven components to
 * copy by position, so the position of color in the argument list decides which part changes.
 */
package app.reader

import io.legado.app.help.HighlightStyle

object HighlightStyleEditor {
    // Returns a copy of the style with the part selected by id set to the given color
    @JvmStatic
    fun applyChange(style: HighlightStyle, id: Int, color: Int): HighlightStyle {
        // Only ids 8101 to 8106 edit anything. Any other id returns the same instance unchanged,
        // not a copy.
        return when (id) {
            // Color goes into the first component. For example, applyChange(s, 8101, 0xFF0000)
            // returns s with component1 equal to 0xFF0000.
            8101 -> style.copy(
                color, style.component2(), style.component3(), style.component4(), style.component5(),
                style.component6(), style.component7(), style.component8(), style.component9(),
                style.component10(), style.component11()
            )
            // 8102 writes the color into the third component and keeps the second.
            8102 -> style.copy(
                style.component1(), style.component2(), color, style.component4(), style.component5(),
                style.component6(), style.component7(), style.component8(), style.component9(),
                style.component10(), style.component11()
            )
            8103 -> {
                // A null underline is replaced by a default Underline so the color has a holder.
                // In both cases the underline's first component is kept and only its second is
                // replaced.
                val old = style.underline ?: HighlightStyle.Underline()
                style.copy(
                    style.component1(), style.component2(), style.component3(), style.component4(),
                    style.component5(), old.copy(old.component1(), color), style.component7(),
                    style.component8(), style.component9(), style.component10(), style.component11()
                )
            }
            // Ids 8104, 8105 and 8106 set the seventh, eighth and ninth components to a new Deco
            // built from the color alone. Nothing else from the earlier Deco is carried over.
            8104 -> style.copy(
                style.component1(), style.component2(), style.component3(), style.component4(),
                style.component5(), style.component6(), HighlightStyle.Deco(color), style.component8(),
                style.component9(), style.component10(), style.component11()
            )
            8105 -> style.copy(
                style.component1(), style.component2(), style.component3(), style.component4(),
                style.component5(), style.component6(), style.component7(), HighlightStyle.Deco(color),
                style.component9(), style.component10(), style.component11()
            )
            8106 -> style.copy(
                style.component1(), style.component2(), style.component3(), style.component4(),
                style.component5(), style.component6(), style.component7(), style.component8(),
                HighlightStyle.Deco(color), style.component10(), style.component11()
            )
            else -> style
        }
    }
}
