// The app's dialog helper: the width of a shown dialog fragment's window.
package app.parse

import androidx.fragment.app.DialogFragment

/** Sets the shown dialog's window width (-1 match parent, -2 wrap content, else pixels); the height wraps its content. */
fun DialogFragment.setLayout(width: Int) {
    FileUtils.applyWindowSize(this, width)
}
