// The folder picker's state (open folder, change listener).
package app.ui.dispatch

import java.io.File

/** The folder picker's state: the folder open now under [root]; [onChanged] is told when it or its entries change. */
class FolderPickerViewModel(val root: File) {
    var current: File = root

    var onChanged: (() -> Unit)? = null

    fun openDir(dir: File) {
        current = dir
        onChanged?.invoke()
    }

    /** The open folder's entries changed (a folder was made). */
    fun reload() {
        onChanged?.invoke()
    }
}
