// The file manager's view model.
package io.legado.app.ui.file

/** The file manager's background-work owner: shows the open folder again once a task changed it. */
class FileManageViewModel(val activity: FileManageActivity) {

    fun reload() {
        activity.runOnUiThread { activity.openDir(activity.storage.current) }
    }
}
