/*
 * A horizontally scrolling row of rounded text chips built from a list of strings, with one chip
 * selected at a time. setLabels rebuilds the chips and resets the selection. Each chip's click
 * goes to selectItem, which recolors every chip through updateColors and scrolls the chosen one
 * toward the left edge. Colors are read from the current AppTheme on every updateColors call, so
 * calling it again picks up a theme change. bindRecyclerView stores a LambdaDispatcher in
 * syncHandler and passes a ScrollListener to the list.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.moread.reader.R
import app.ui.dispatch.LambdaDispatcher
import listener.ScrollListener
import app.palette.AppTheme
import app.parse.FileUtils
import v4.ColorTools

class FieldNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    /**
     * This is the only child of the scroll view; every chip is added here, never to the bar
     * itself.
     */
    val labelContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        val dp4 = FileUtils.dp(4f).toInt()
        setPadding(dp4, dp4, dp4, dp4)
    }

    var syncHandler: LambdaDispatcher? = null

    var selectedIndex = INITIAL_INDEX

    var isSelectionPending = false

    init {
        setHorizontalScrollBarEnabled(false)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        addView(labelContainer, layoutParams)
    }

    fun setLabels(labels: List<String>) {
        labelContainer.removeAllViews()
        labels.forEachIndexed { i, label ->
            val textView = TextView(context).apply {
                text = label
                textSize = 12f
                gravity = Gravity.CENTER
                val dp12 = FileUtils.dp(12f).toInt()
                val dp6 = FileUtils.dp(6f).toInt()
                setPadding(dp12, dp6, dp12, dp6)

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMarginEnd(FileUtils.dp(6f).toInt())
                }
                setLayoutParams(layoutParams)
                // Each listener captures its own position i, so chip order must match list order.
                setOnClickListener { selectItem(i) }
            }
            labelContainer.addView(textView)
        }
        // The previous index may not exist in the new list, so the first chip becomes selected.
        // With an empty list nothing is highlighted because updateColors loops zero times.
        selectedIndex = INITIAL_INDEX
        updateColors()
        scrollTo(0, 0)
    }

    fun selectItem(index: Int) {
        // Reselecting the current chip does nothing, and out-of-range indexes are ignored, so
        // neither case recolors or scrolls.
        if (index == selectedIndex || index < 0 || index >= labelContainer.childCount) return
        selectedIndex = index
        updateColors()
        val view = labelContainer.getChildAt(index)
        if (view != null) {
            val dp = FileUtils.dp(16f)
            // This leaves 16dp of earlier content visible: a chip at left 200, with 16dp worth 48
            // pixels, scrolls to 152. Chips closer to the start clamp to 0.
            var left = view.left - dp.toInt()
            if (left < 0)
                left = 0
            smoothScrollTo(left, 0)
        }
    }

    fun updateColors() {
        val appTheme = AppTheme.current()
        val primary = AppTheme.current().primary
        // Selected text contrasts with the primary fill: black when the fill's luminance is at
        // least 0.5, white otherwise.
        val textColor =
            if (ColorTools.luminance(primary) >= 0.5) Color.BLACK else Color.WHITE
        for (i in 0 until labelContainer.childCount) {
            val childAt = labelContainer.getChildAt(i)
            val textView = childAt as? TextView
            if (textView != null) {
                val f = i == selectedIndex
                textView.setTextColor(
                    if (f) {
                        textColor
                    } else {
                        appTheme.onSurfaceVariant
                    }
                )
                // A new drawable is built per chip on each pass, so chips never share one mutable
                // background.
                val gradientDrawable = GradientDrawable()
                val dimension =
                    textView.resources.getDimension(R.dimen.radius_full)
                gradientDrawable.cornerRadius = dimension
                val backgroundColor =
                    if (f) primary else appTheme.surfaceContainer
                gradientDrawable.setColor(backgroundColor)
                textView.background = gradientDrawable
            }
        }
    }

    fun bindRecyclerView(
        recyclerView: RecyclerView,
    ) {
        this.syncHandler = LambdaDispatcher(4, recyclerView, this)
        recyclerView.h(ScrollListener(this, 6))
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
