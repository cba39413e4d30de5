// View visibility helpers, called as extensions.
@file:JvmName("ViewExt")

package app.utils

import android.view.View

/** Makes the view GONE. */
fun View.gone() {
    visibility = View.GONE
}

/** Makes the view VISIBLE. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view (VISIBLE). */
fun View.show() {
    visibility = View.VISIBLE
}
