package io.legado.app.ui.book.read.page.entities.column

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import app.autotask.BookSession
import app.autotask.ImageCacheHolder
import columns.BaseColumn
import io.legado.app.ui.book.read.page.ContentTextView
import io.legado.app.ui.book.read.page.entities.TextLine
import nj.ChapterContentService

/** An image of the chapter on a text line ([src] its address), spanning [start] to [end]; drawn from its cached copy. */
data class ImageColumn(
    override var start: Float,
    override var end: Float,
    var src: String
) : BaseColumn {
    override var textLine: TextLine = TextLine.emptyTextLine

    override fun draw(view: ContentTextView, canvas: Canvas) {
        val bitmap = bitmap(src) ?: return
        canvas.drawBitmap(bitmap, null, RectF(start, 0f, end, textLine.lineBottom - textLine.lineTop), null)
    }

    companion object {
        /**
         * The picture at [src] as the book being read keeps it (ChapterContentService.getImage), held in the app's
         * bitmap cache by its file; null when it is not cached.
         */
        @JvmStatic
        fun bitmap(src: String): Bitmap? {
            val file = ChapterContentService.getImage(BookSession.book ?: return null, src).path
            return ImageCacheHolder.cache.get(file) ?: BitmapFactory.decodeFile(file)?.also { ImageCacheHolder.cache.put(file, it) }
        }
    }
}
