// The width of a shown dialog fragment as a fraction of the screen's (KindPickerDialog's setLayout(0.9f)).
@file:JvmName("DialogLayout")

package app.utils

import androidx.fragment.app.DialogFragment
import app.parse.FileUtils

/** Sets the shown dialog's window to [widthFraction] of the screen's width; the height wraps its content. */
fun DialogFragment.setLayout(widthFraction: Float) {
    FileUtils.applyWindowSize(this, (resources.displayMetrics.widthPixels * widthFraction).toInt())
}
