package io.legado.app.ui.book.read.page.entities

import android.graphics.Canvas
import columns.BaseColumn
import io.legado.app.ui.book.read.page.ContentTextView

/**
 * One laid-out line of a reader page: its columns, its top, baseline and bottom on the page, the chapter offset
 * of its first character ([chapterPosition]) and the paragraph it belongs to.
 */
class TextLine(
    var text: String = "",
    var isTitle: Boolean = false,
) {
    val columns = ArrayList<BaseColumn>()
    var lineTop = 0f
    var lineBase = 0f
    var lineBottom = 0f
    var chapterPosition = 0
    var paragraphNum = 0
    var isParagraphEnd = false
    var isReadAloud = false
    /** How many columns draw with a highlight style of their own. */
    var styledColumnCount = 0
    /** How many columns are search hits. */
    var searchResultColumnCount = 0

    val charSize: Int get() = text.length

    fun addColumn(column: BaseColumn) {
        column.textLine = this
        columns.add(column)
    }

    fun getColumn(index: Int): BaseColumn = columns[index.coerceIn(0, columns.lastIndex)]

    /** The line's look changed: the page it is on is drawn again. */
    fun invalidate() {
        view?.invalidate()
    }

    /** The page view that shows the line, while one does. */
    var view: ContentTextView? = null

    fun isTouchY(y: Float): Boolean = y > lineTop && y < lineBottom

    /** Draws the line's columns, moved to the line's top. */
    fun draw(view: ContentTextView, canvas: Canvas) {
        this.view = view
        canvas.save()
        canvas.translate(0f, lineTop)
        for (column in columns) column.draw(view, canvas)
        canvas.restore()
    }

    companion object {
        /** A line with nothing on it, for columns not yet placed on a line. */
        @JvmField
        val emptyTextLine = TextLine()

        @JvmStatic
        fun createEmpty(): TextLine = TextLine()
    }
}
