package io.legado.app.ui.book.read.page.entities.column

import android.graphics.Paint
import android.graphics.Path

/** The review mark drawn after a paragraph on a reader page. */
class ReviewColumn {
    companion object {
        /** The anti-aliased paint the review marks are drawn with. */
        @JvmStatic
        fun createPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /** The outline of a review mark, made once and reused for every mark. */
        @JvmStatic
        fun createPath(): Path = Path()
    }
}
