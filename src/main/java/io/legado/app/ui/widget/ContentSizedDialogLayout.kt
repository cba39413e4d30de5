/*
 * Custom measurement for a LinearLayout holding at least three children, taken by position as
 * header, content and footer. The first and third children are measured first against the
 * available height. The second is then limited to what they leave and to a share of the display
 * height. The layout takes the widest child plus padding as its width and the summed child heights
 * as its height. With fewer than three children the stock LinearLayout measurement runs instead,
 * and every child must carry MarginLayoutParams or the casts throw.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Lays out a header, a content view and a footer. The content view gets the height
 * left by the other two, capped at 55% of the screen height.
 */
class ContentSizedDialogLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    /**
     * The width spec comes from the parent spec less horizontal padding and margins. The height
     * spec is AT_MOST maxHeight less vertical padding and margins, so the child's own
     * layout_height still applies within that bound.
     */
    fun measureChildAtMost(view: View, widthMeasureSpec: Int, maxHeight: Int) {
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val childMeasureSpec = ViewGroup.getChildMeasureSpec(
            widthMeasureSpec,
            paddingRight + paddingLeft + (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin),
            marginLayoutParams.width
        )
        view.measure(
            childMeasureSpec, ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE),
                paddingBottom + paddingTop + (marginLayoutParams.topMargin + marginLayoutParams.bottomMargin),
                marginLayoutParams.height
            )
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount < 3) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val header = getChildAt(0)
        val content = getChildAt(1)
        val footer = getChildAt(2)
        // Mode 0 is UNSPECIFIED, which carries no usable size, so the display height serves as the
        // limit.
        val availableHeight = if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            resources.displayMetrics.heightPixels
        } else {
            View.MeasureSpec.getSize(heightMeasureSpec)
        }
        measureChildAtMost(header, widthMeasureSpec, availableHeight)
        measureChildAtMost(footer, widthMeasureSpec, availableHeight)
        val usedHeight = paddingBottom + paddingTop + measuredHeightWithMargins(header)
        // Example: 2000 available, no padding, a header of 200 and a footer of 150 with margins
        // leave 1650 for the content.
        val remainingHeight = availableHeight - (usedHeight + measuredHeightWithMargins(footer))
        val maxContentHeight =
            resources.displayMetrics.heightPixels * 0.55f
        // A negative remainder, when header and footer are taller than the space, becomes 0. On a
        // 2400-pixel display the cap is 1320, so the 1650 example yields 1320.
        val contentHeight = Math.min(Math.max(0, remainingHeight), maxContentHeight.toInt())
        val marginLayoutParams = content.layoutParams as ViewGroup.MarginLayoutParams
        val contentWidthSpec = ViewGroup.getChildMeasureSpec(
            widthMeasureSpec,
            paddingRight + paddingLeft + (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin),
            marginLayoutParams.width
        )
        // Integer.MIN_VALUE is the AT_MOST mode, so the content may come out shorter than the
        // limit. Unlike in measureChildAtMost, its layout_height is not consulted here.
        val contentHeightSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, Integer.MIN_VALUE)
        content.measure(contentWidthSpec, contentHeightSpec)
        var totalWidth = paddingRight + paddingLeft
        var totalHeight = paddingBottom + paddingTop
        val count = childCount
        for (index in 0 until count) {
            val child = getChildAt(index)
            val horizontalPadding = paddingRight + paddingLeft
            val childParams = child.layoutParams as ViewGroup.MarginLayoutParams
            totalWidth = Math.max(
                totalWidth,
                child.measuredWidth + childParams.leftMargin + childParams.rightMargin + horizontalPadding
            )
            // Height sums every child, one above another, while width only tracks the widest
            // child.
            totalHeight += measuredHeightWithMargins(child)
        }
        setMeasuredDimension(
            View.resolveSize(totalWidth, widthMeasureSpec),
            View.resolveSize(totalHeight, heightMeasureSpec)
        )
    }

    companion object {
        @JvmStatic
        fun measuredHeightWithMargins(view: View): Int {
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            return view.measuredHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin
        }
    }
}
