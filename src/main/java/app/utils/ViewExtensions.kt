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

    /** The navigation bar's bottom inset. */
    @JvmStatic
    fun navigationBarBottom(insets: androidx.core.view.WindowInsetsCompat) =
        insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom

    /** The soft keyboard's bottom inset (0 when hidden). */
    @JvmStatic
    fun imeBottom(insets: androidx.core.view.WindowInsetsCompat) =
        insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime()).bottom

    /** A short toast of the string [resId] over the fragment's activity. */
    @JvmStatic
    fun showToast(fragment: androidx.fragment.app.Fragment, resId: Int) = app.parse.AppUtils.showToast(fragment, resId)
}
