// Set-up blocks for the file picker's params, picked by kind. Kind 22: pick a folder, carrying the image
// (value) the reader saves there once it is picked.
package app.launch

import files.FilePickerParams

class SelectFolderInput(private val value: Any?, private val kind: Int) : (FilePickerParams) -> Unit {

    override fun invoke(params: FilePickerParams) {
        when (kind) {
            22 -> {
                params.mode = 0
                params.value = value as String?
            }
            else -> throw IllegalArgumentException("SelectFolderInput: unknown kind $kind")
        }
    }
}
