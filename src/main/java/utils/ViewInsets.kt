package utils

import android.view.View

/**
 * Pads the view by the system bars' insets on top of its own padding: left and right always, and the
 * bottom too when [bottom] is true (a list that scrolls under the navigation bar).
 */
fun View.applyInsets(bottom: Boolean) {
    val left = paddingLeft
    val right = paddingRight
    val bottomPadding = paddingBottom
    setOnApplyWindowInsetsListener { view, insets ->
        val bars = insets.getInsets(android.view.WindowInsets.Type.systemBars())
        view.setPadding(left + bars.left, view.paddingTop, right + bars.right, bottomPadding + if (bottom) bars.bottom else 0)
        insets
    }
    requestApplyInsets()
}
