// The folder picker dialog (holder of its view model).
package app.ui.dispatch

import androidx.fragment.app.DialogFragment

/** The folder picker: browses the folders under the app's data folder (its external one when there is one). */
class FolderPickerDialog : DialogFragment() {

    val viewModel by lazy {
        val context = requireContext()
        FolderPickerViewModel(context.getExternalFilesDir(null) ?: context.filesDir)
    }
}
