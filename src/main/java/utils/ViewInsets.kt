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
        val bars = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(left + bars.left, view.paddingTop, right + bars.right, bottomPadding + if (bottom) bars.bottom else 0)
        insets
    }
    requestApplyInsets()
}

/**
 * Runs [block] with the view's window insets each time they are applied (the insets are passed on
 * unconsumed), and asks for them once now.
 */
fun View.applyInsets(block: (androidx.core.view.WindowInsetsCompat) -> Unit) {
    setOnApplyWindowInsetsListener { _, insets ->
        block(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets))
        insets
    }
    requestApplyInsets()
}
