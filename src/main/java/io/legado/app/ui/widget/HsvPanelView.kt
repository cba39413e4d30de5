/*
 * An HSV color picker drawn as a hue bar above a saturation/value square, with the chosen color
 * held in the hsv array. onSizeChanged places both rectangles and builds their shaders. A
 * touch-down picks which area the gesture edits, and each update writes hsv, redraws and reports
 * the color through onColorChanged. setColor loads a color from outside without invoking the
 * callback. The SV shader depends on hue, so it is rebuilt whenever hue or size changes.
 */
package io.legado.app.ui.widget

import app.actionmenu.PickerMode
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import callback.Callback
import app.delegate.ClampUtils
import app.parse.FileUtils

class HsvPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var onColorChanged: Callback? = null

    /**
     * Holds hue in degrees from 0 to 360, then saturation and value from 0 to 1. The start is hue
     * 0 at full saturation and value.
     */
    val hsv = floatArrayOf(0f, 1f, 1f)

    val hueBarHeight = FileUtils.dp(28f)

    val gap = FileUtils.dp(16f)

    val thumbRadius = FileUtils.dp(10f)

    val strokeWidth = FileUtils.dp(2f)

    /**
     * Flag 1 is ANTI_ALIAS_FLAG, used by all four paints.
     */
    val hueBarPaint = Paint(1)

    val svPaint = Paint(1)

    val thumbBorderPaint = Paint(1).apply {
        setStyle(Paint.Style.STROKE)
        setStrokeWidth(this@HsvPanelView.strokeWidth)
        setColor(-1)
    }

    val thumbShadowPaint = Paint(1).apply {
        setStyle(Paint.Style.STROKE)
        setStrokeWidth(this@HsvPanelView.strokeWidth / 2.0f)
        setColor(-16777216)
        setAlpha(90)
    }

    val hueRect = RectF()

    val svRect = RectF()

    /**
     * Set on ACTION_DOWN and kept for the whole gesture, so a drag that leaves its area still
     * edits the same component.
     */
    var touchMode = PickerMode.NONE

    // Saturation runs left to right, value top to bottom, for the current hue.
    fun updateSvShader() {
        // Before the first size change the rectangle is empty; onSizeChanged calls this again once
        // the view has a size.
        if (svRect.width() <= 0.0f || svRect.height() <= 0.0f) return
        val hueColor = Color.HSVToColor(floatArrayOf(hsv[0], 1.0f, 1.0f))
        val saturationGradient = LinearGradient(
            svRect.left,
            0.0f,
            svRect.right,
            0.0f,
            Color.WHITE,
            hueColor,
            Shader.TileMode.CLAMP
        )
        // Runs from color 0 at the top to black at the bottom and is drawn over the saturation
        // gradient, so lower rows are darker.
        val valueGradient = LinearGradient(
            0.0f,
            svRect.top,
            0.0f,
            svRect.bottom,
            0,
            Color.BLACK,
            Shader.TileMode.CLAMP
        )
        svPaint.setShader(ComposeShader(saturationGradient, valueGradient, PorterDuff.Mode.SRC_OVER))
    }

    fun getColor(): Int = Color.HSVToColor(hsv)

    override fun onDraw(canvas: Canvas) {
        if (hueRect.width() > 0.0f) {
            val cornerRadius = hueRect.height() / 2.0f
            canvas.drawRoundRect(hueRect, cornerRadius, cornerRadius, hueBarPaint)
            // Thumb x is proportional to hue: hue 180 puts it at the middle of the bar.
            val centerX = hueRect.left + (hueRect.width() * (hsv[0] / 360.0f))
            val centerY = hueRect.centerY()
            canvas.drawCircle(centerX, centerY, thumbRadius, thumbBorderPaint)
            val thumbSize = thumbRadius - (strokeWidth / 2.0f)
            canvas.drawCircle(centerX, centerY, thumbSize, thumbShadowPaint)
        }
        if (svRect.width() > 0.0f && svRect.height() > 0.0f) {
            canvas.drawRect(svRect, svPaint)
            val svCenterX = svRect.left + (svRect.width() * hsv[1])
            // Value 1 is the top edge; value 0.25 places the thumb three quarters of the way down.
            val svCenterY = svRect.top + (svRect.height() * (1.0f - hsv[2]))
            canvas.drawCircle(svCenterX, svCenterY, thumbRadius, thumbBorderPaint)
            val thumbSize = thumbRadius - (strokeWidth / 2.0f)
            canvas.drawCircle(svCenterX, svCenterY, thumbSize, thumbShadowPaint)
        }
    }

    override fun onSizeChanged(
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
    ) {
        super.onSizeChanged(i, i1, i2, i3)
        val left = paddingLeft.toFloat()
        // The hue bar is inset by thumbRadius at both ends so a thumb at hue 0 or 360 stays inside
        // the view; the SV square is not inset.
        val right = (i - paddingRight).toFloat() - thumbRadius
        val top = paddingTop.toFloat()
        val bottom = paddingTop.toFloat() + hueBarHeight
        hueRect.set(left + thumbRadius, top, right, bottom)
        svRect.set(
            paddingLeft.toFloat(),
            hueRect.bottom + gap,
            (i - paddingRight).toFloat(),
            (i1 - paddingBottom).toFloat()
        )
        if (hueRect.width() > 0.0f) {
            // Stops at 0, 60 and so on up to 360 degrees, evenly spaced, so position maps linearly
            // to hue and the bar ends on the color it starts with.
            val colorArray = IntArray(7) { index -> Color.HSVToColor(floatArrayOf(index * 60f, 1f, 1f)) }
            hueBarPaint.setShader(
                LinearGradient(
                    hueRect.left,
                    0.0f,
                    hueRect.right,
                    0.0f,
                    colorArray,
                    null,
                    Shader.TileMode.CLAMP
                )
            )
        }
        updateSvShader()
    }

    fun updateColorFromTouch(
        touchX: Float,
        touchY: Float,
    ) {
        when (touchMode) {
            PickerMode.HUE -> {
                val width = hueRect.width()
                if (width <= 0.0f) return
                // The touch is taken as a fraction of the bar width bounded to 0 and 1, so a touch
                // a quarter of the way along gives hue 90.
                hsv[0] = (ClampUtils.clamp(
                    (touchX - hueRect.left) / width,
                    0f,
                    1f
                ) * 360.0f)
                updateSvShader()
            }

            PickerMode.SV -> {
                val width = svRect.width()
                val height = svRect.height()
                if (width <= 0.0f || height <= 0.0f) return
                hsv[1] = ClampUtils.clamp(
                    (touchX - svRect.left) / width,
                    0f,
                    1f
                )
                // Inverted because value falls downward: a touch at 20% of the height gives value
                // 0.8.
                hsv[2] =
                    ClampUtils.clamp(1.0f - ((touchY - svRect.top) / height), 0f, 1f)
            }

            PickerMode.NONE -> return
        }
        invalidate()
        // This fires on every down and move event of an active gesture, not only on release.
        onColorChanged?.invoke(getColor())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled()) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchMode = when {
                    hueRect.width() <= 0.0f -> PickerMode.NONE
                    // The split lies halfway through the gap. Touches above it edit hue; all lower
                    // touches edit SV, even below the square, because the fractions are bounded. A
                    // hue bar with no width starts no gesture.
                    event.y <= hueRect.bottom + (gap / 2.0f) -> PickerMode.HUE
                    svRect.height() > 0.0f -> PickerMode.SV
                    else -> PickerMode.NONE
                }
                // Returning false on down declines the gesture, so no move or up events follow for
                // it.
                if (touchMode == PickerMode.NONE) return false
                // Keeps parent views from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                updateColorFromTouch(event.x, event.y)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchMode == PickerMode.NONE) return false
                updateColorFromTouch(event.x, event.y)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchMode == PickerMode.NONE) return false
                parent?.requestDisallowInterceptTouchEvent(false)
                touchMode = PickerMode.NONE
                return true
            }

            else -> return false
        }
    }

    /**
     * This does not call onColorChanged, so setting a color from inside the callback cannot loop.
     */
    fun setColor(color: Int) {
        Color.colorToHSV(color, hsv)
        updateSvShader()
        invalidate()
    }

}
