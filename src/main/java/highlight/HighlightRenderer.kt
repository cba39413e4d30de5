package highlight

import android.graphics.Paint

/** The paints highlights are drawn with. */
object HighlightRenderer {
    /** The emphasis dots under highlighted characters. */
    @JvmField
    val emphasisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
}
