/*
 * Wraps one content view in a pull-to-refresh gesture. Touches are intercepted only once a
 * downward drag passes the touch slop while the content is already at its top. The damped drag
 * distance then drives the indicator's offset and progress. Releasing past the trigger distance
 * starts a refresh: the indicator is parked and onRefresh is invoked. A shorter release animates
 * the indicator back and fades it. Callers end a refresh with finishRefresh, and interception
 * stays off until then.
 */
package io.legado.app.feed

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import units.dp

/**
 * InkRefreshLayout — 下拉刷新容器，自身仅作手势与缓动管理，
 * 指示器交给 InkDropIndicator。
 */
class InkRefreshLayout(context: Context) : FrameLayout(context) {

    /** 刷新回调 */
    var onRefresh: (() -> Unit)? = null

    private val indicator = InkDropIndicator(context)
    private var content: View? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Trigger and maximum pull are rounded to whole pixels; pull is compared against trigger when
     * the finger lifts.
     */
    private val trigger = 78f.dp.toInt().toFloat()
    private val maxPull = 200f.dp.toInt().toFloat()

    private var downY = 0f
    private var dragging = false
    private var pull = 0f

    var isRefreshing = false
        private set

    /**
     * Raised only around the init addView, so the override below treats the indicator as the
     * overlay rather than as content.
     */
    private var attachingIndicator = false

    init {
        // 指示器居中叠在上方
        attachingIndicator = true
        addView(
            indicator,
            FrameLayout.LayoutParams(72f.dp.toInt(), 72f.dp.toInt(), Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        )
        attachingIndicator = false
        indicator.alpha = 0f
    }

    /**
     * FrameLayout's shorter addView overloads end up here. Each other child becomes content and is
     * inserted at index 0, beneath the indicator, so the last child added becomes the content.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (!attachingIndicator && child != null && child !== indicator) {
            content = child
            super.addView(child, 0, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Without a content view this yields false, so a pull can still start.
     */
    private fun canScrollUp() = content?.canScrollVertically(-1) ?: false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isRefreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // Only downward travel counts, so an upward swipe never starts a pull.
                if (dy > touchSlop && !canScrollUp()) {
                    dragging = true
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    // Finger travel is damped to 52%, so 300px of travel gives a pull of 156px,
                    // capped at maxPull. Progress is pull/trigger and may exceed 1, up to
                    // maxPull/trigger.
                    val raw = (ev.y - downY) * 0.52f
                    pull = raw.coerceIn(0f, maxPull)
                    val progress = (pull / trigger).let { if (it < 0f) 0f else it }
                    indicator.alpha = 1f
                    indicator.scaleX = 1f
                    indicator.scaleY = 1f
                    // The indicator moves 42% of the pull, so a full trigger pull rests it at
                    // trigger*0.42.
                    indicator.translationY = pull * 0.42f
                    indicator.setProgress(progress)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    if (pull >= trigger) {
                        startRefresh()
                    } else {
                        release()
                    }
                }
            }
        }
        // Always consuming keeps the move and up events coming to this layout for the rest of the
        // gesture.
        return true
    }

    private fun startRefresh() {
        isRefreshing = true
        indicator.startRipple()
        // The indicator settles at the same resting offset a trigger pull produces. onRefresh
        // fires at once, without waiting for this animation.
        ValueAnimator.ofFloat(indicator.translationY, trigger * 0.42f).apply {
            duration = 140L
            interpolator = DecelerateInterpolator()
            addUpdateListener { indicator.translationY = it.animatedValue as Float }
            start()
        }
        onRefresh?.invoke()
    }

    /** 指示器回到顶部，并随位移淡出、进度回落 */
    private fun release() {
        pull = 0f
        ValueAnimator.ofFloat(indicator.translationY, 0f).apply {
            duration = 200L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                indicator.translationY = it.animatedValue as Float
                // Alpha and progress fall in proportion to the remaining offset over the resting
                // offset, reaching 0 at the top.
                indicator.alpha = (indicator.translationY / (trigger * 0.42f)).coerceIn(0f, 1f)
                indicator.setProgress(indicator.translationY / (trigger * 0.42f))
            }
            start()
        }
    }

    /** 刷新完成：墨晕消散，指示器隐去 */
    fun finishRefresh() {
        // Called outside a refresh, it only retracts the indicator.
        if (!isRefreshing) {
            release()
            return
        }
        isRefreshing = false
        indicator.stopRipple()
        pull = 0f
        // Alpha goes 1→0 while scale goes 1→0.7. The offset is left as is, and the next drag
        // restores full scale and alpha.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 260L
            addUpdateListener {
                val p = it.animatedValue as Float
                indicator.alpha = p
                indicator.scaleX = 0.7f + 0.3f * p
                indicator.scaleY = 0.7f + 0.3f * p
            }
            start()
        }
    }

}
