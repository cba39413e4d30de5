package columns

import android.graphics.Canvas
import io.legado.app.ui.book.read.page.ContentTextView
import io.legado.app.ui.book.read.page.entities.TextLine

/** One drawn piece of a text line (a character or an image), spanning [start] to [end] across the line. */
interface BaseColumn {
    var start: Float
    var end: Float
    var textLine: TextLine

    fun draw(view: ContentTextView, canvas: Canvas)

    /** Whether x falls on this column. */
    fun isTouch(x: Float): Boolean = x > start && x < end
}
