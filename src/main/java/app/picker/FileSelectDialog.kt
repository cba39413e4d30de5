package app.picker

import androidx.fragment.app.DialogFragment

/**
 * The file-select dialog: app.dispatch2.AwaitDeferredCoroutine 7 hands the file picked to its callback and then
 * dismisses it. Nothing in the tree opens it.
 */
open class FileSelectDialog : DialogFragment()
