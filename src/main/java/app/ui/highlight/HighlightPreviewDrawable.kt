/*
 * Paints a highlight style's fill behind preview text; draw picks one shape from the current
 * bounds by fillShape, and setAlpha and setColorFilter change the single shared paint and then ask
 * for a redraw.
 */
package app.ui.highlight

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import io.legado.app.help.HighlightStyle

/**
 * The preview's background: the style's fill in its shape, sized from [textSize] (rounded box,
 * marker stroke, lower half, baseline band or pill).
 */
class HighlightPreviewDrawable(
    private val style: HighlightStyle,
    private val textSize: Float,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = style.fill }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val rect = RectF(b)
        when (style.fillShape) {
            HighlightStyle.FillShape.ROUNDED -> {
                // The corner radius follows the text size, not the bounds: a 20f text size gives
                // 4f corners.
                val r = textSize * 0.2f
                canvas.drawRoundRect(rect, r, r, paint)
            }
            HighlightStyle.FillShape.MARKER -> {
                // A marker stroke leaves a little space above and below the letters.
                rect.inset(0f, rect.height() * 0.1f)
                canvas.drawRect(rect, paint)
            }
            HighlightStyle.FillShape.HALF -> {
                // Only the lower half is filled: for bounds from 0 to 40, the top moves to 20.
                rect.top = rect.centerY()
                canvas.drawRect(rect, paint)
            }
            HighlightStyle.FillShape.BASELINE -> {
                // The band's height comes from the text size: a 20f text size gives a 5f band
                // along the bottom.
                rect.top = rect.bottom - textSize * 0.25f
                canvas.drawRect(rect, paint)
            }
            HighlightStyle.FillShape.PILL -> {
                // A radius of half the height makes both ends full semicircles.
                val r = rect.height() / 2
                canvas.drawRoundRect(rect, r, r, paint)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Translucent is reported for every style, whatever the fill colour's alpha.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
