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

/** The parts of the text between the [regex]'s matches, trimmed, without blank ones. */
fun String.splitNotBlank(regex: Regex): Array<String> =
    split(regex).map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()

/** Shows [dialog] over this fragment (in its child fragments), tagged by its class. */
fun androidx.fragment.app.Fragment.showDialogFragment(dialog: androidx.fragment.app.i_2) {
    dialog.b0(childFragmentManager, dialog.javaClass.simpleName)
}
