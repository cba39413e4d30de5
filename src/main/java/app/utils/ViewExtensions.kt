package app.utils

import android.view.View

/** View visibility helpers as named calls (ViewExtensions.gone(view)), for Kotlin and Java alike. */
object ViewExtensions {

    /** Makes the view GONE. */
    @JvmStatic
    fun gone(view: View) = view.gone()

    /** Makes the view VISIBLE. */
    @JvmStatic
    fun visible(view: View) = view.visible()
}
