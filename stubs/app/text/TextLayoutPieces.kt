// Stand-ins for Compose text pieces under renamed names (app.text): an annotated range (item, start, end), a link
// annotation with its styles, a span style that merges over another, and a text layout result over the platform's
// StaticLayout (path, box and line of an offset).
package app.text

import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.graphics.PathWrapper

data class AnnotationRange(val item: Any?, val start: Int, val end: Int)

/** A style's set values; merge lays other's set values over these (a null other leaves them). */
data class SpanStyle(val values: Map<String, Any?> = emptyMap()) {
    fun merge(other: SpanStyle?): SpanStyle = if (other == null) this else SpanStyle(values + other.values)
}

class LinkStyles(
    val style: SpanStyle? = null,
    val focusedStyle: SpanStyle? = null,
    val hoveredStyle: SpanStyle? = null,
    val pressedStyle: SpanStyle? = null,
)

class LinkAnnotationData(val url: String, val styles: LinkStyles?)

class LayoutResultData(text: CharSequence, width: Int, paint: TextPaint = TextPaint()) {
    class Input(val text: CharSequence)

    val input = Input(text)
    private val layout: StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build()

    fun getPathForRange(start: Int, end: Int): PathWrapper {
        val path = Path()
        layout.getSelectionPath(start, end, path)
        return PathWrapper(path)
    }

    fun getBoundingBox(offset: Int): RectF {
        val line = layout.getLineForOffset(offset)
        val left = layout.getPrimaryHorizontal(offset)
        val right = if (offset + 1 <= input.text.length) layout.getPrimaryHorizontal(offset + 1) else left
        return RectF(minOf(left, right), layout.getLineTop(line).toFloat(), maxOf(left, right), layout.getLineBottom(line).toFloat())
    }

    fun getLineForOffset(offset: Int): Int = layout.getLineForOffset(offset)
}
