package io.legado.app.ui.book.read.page.entities.column

import android.graphics.Canvas
import columns.BaseColumn
import io.legado.app.ui.book.read.page.ContentTextView
import io.legado.app.ui.book.read.page.entities.TextLine

/** An image of the chapter on a text line ([src] its address), spanning [start] to [end]. */
data class ImageColumn(
    override var start: Float,
    override var end: Float,
    var src: String
) : BaseColumn {
    override var textLine: TextLine = TextLine.emptyTextLine

    override fun draw(view: ContentTextView, canvas: Canvas) {
    }
}
