package io.legado.app.ui.book.read.page.entities.column

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.provider.LazyServiceProvider
import columns.BaseColumn
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.page.ContentTextView
import io.legado.app.ui.book.read.page.entities.TextLine
import provider.ReadPaints

/**
 * The review mark drawn after a paragraph on a reader page: an outlined bubble with the paragraph's review [count],
 * or the review icon in use (an SVG whose {{count}} is the count) when the reading style has one.
 */
class ReviewColumn(
    override var start: Float,
    override var end: Float,
    val count: Int,
) : BaseColumn {
    /** The id of the review thread the column opens. */
    var reviewId: Int = 0


    override var textLine: TextLine = TextLine.emptyTextLine

    /** The count as shown: above 99 it reads "99+". */
    val countText: String get() = if (count > 99) "99+" else count.toString()

    override fun draw(view: ContentTextView, canvas: Canvas) {
        val textSize = ReadPaints.contentPaint.textSize
        val top = textLine.lineBase - textLine.lineTop - textSize * 0.9f
        val bubble = RectF(start + textSize * 0.1f, top, end, top + textSize)
        val svg = ReadBookConfig.reviewIconSvg
        if (svg.isNotBlank()) {
            val key = "$svg|$countText|${bubble.width().toInt()}|${bubble.height().toInt()}"
            val icon = icons.getOrPut(key) {
                app.parse.AppUtils.renderSvg(maxOf(1, bubble.width().toInt()), maxOf(1, bubble.height().toInt()), svg.replace("{{count}}", countText))
            }
            if (icon != null) {
                canvas.drawBitmap(icon, null, bubble, null)
                return
            }
        }
        path.reset()
        path.addRoundRect(bubble, textSize / 3, textSize / 3, Path.Direction.CW)
        paint.color = ReadBookConfig.getTextColor()
        paint.alpha = 160
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = textSize / 16
        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = textSize * 0.6f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(countText, bubble.centerX(), bubble.centerY() + paint.textSize * 0.35f, paint)
    }

    companion object {
        private val paint: Paint by lazy(LazyServiceProvider(27) as () -> Paint)
        private val path: Path by lazy(LazyServiceProvider(28) as () -> Path)
        /** Rendered review icons by SVG, count and size. */
        private val icons = java.util.Collections.synchronizedMap(object : LinkedHashMap<String, android.graphics.Bitmap?>() {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, android.graphics.Bitmap?>?) = size > 64
        })

        /** The anti-aliased paint the review marks are drawn with. */
        @JvmStatic
        fun createPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /** The outline of a review mark, made once and reused for every mark. */
        @JvmStatic
        fun createPath(): Path = Path()
    }
}
