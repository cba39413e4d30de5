package io.legado.app.help

import android.graphics.Color

/**
 * The ready-made highlight styles the style editor offers as swatches; tapping one applies it
 * whole. Each shows the colour of its first used part.
 */
object HighlightPresetProvider {
    val presets: List<HighlightStyle> = listOf(
        // Marker pens
        HighlightStyle(fill = Color.argb(96, 255, 235, 59), fillShape = HighlightStyle.FillShape.MARKER),
        HighlightStyle(fill = Color.argb(96, 139, 195, 74), fillShape = HighlightStyle.FillShape.MARKER),
        HighlightStyle(fill = Color.argb(96, 3, 169, 244), fillShape = HighlightStyle.FillShape.MARKER),
        HighlightStyle(fill = Color.argb(96, 233, 30, 99), fillShape = HighlightStyle.FillShape.ROUNDED),
        // Lines under the text
        HighlightStyle(underline = HighlightStyle.Underline(HighlightStyle.Kind.SOLID, Color.rgb(244, 67, 54))),
        HighlightStyle(underline = HighlightStyle.Underline(HighlightStyle.Kind.WAVY, Color.rgb(33, 150, 243))),
        HighlightStyle(underline = HighlightStyle.Underline(HighlightStyle.Kind.DASHED, Color.rgb(76, 175, 80))),
        // Coloured bold text, boxed text, emphasis dots
        HighlightStyle(textColor = Color.rgb(211, 47, 47), bold = true),
        HighlightStyle(box = HighlightStyle.Deco(Color.rgb(255, 152, 0))),
        HighlightStyle(emphasis = HighlightStyle.Deco(Color.rgb(156, 39, 176))),
    )
}
