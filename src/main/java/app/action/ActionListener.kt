// Positive-button handlers of the app's alert dialogs (one merged class, picked by kind); each is given
// the dialog. Kind 6: the bookshelf manager's delete confirmation; 7: the group dialog's name; 14: a keyboard
// assist's key and value.
package app.action

import android.content.DialogInterface
import android.widget.CheckBox
import app.dialog.CoroutineUtils
import app.manage.ReadAndDeleteTask
import app.ui.dispatch.LambdaDispatcher
import io.legado.app.ui.book.manage.BookshelfManageActivity
import kotlin.jvm.internal.Ref

class ActionListener(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val checkBox = (first as Ref.ObjectRef<CheckBox?>).element
                val activity = second as BookshelfManageActivity
                if (checkBox != null) {
                    // Stores the "delete the book file" choice, then deletes the selection with it.
                    LambdaDispatcher(7, checkBox, activity).invoke(dialog)
                } else {
                    // No local book in the dialog, so there is no file to delete.
                    CoroutineUtils.execute(activity.viewModel, null, null, ReadAndDeleteTask(activity.adapter.selection, false, null), 31)
                }
            }
            7 -> {
                // The group dialog's name alert (first: the group dialog, second: the group's name before the
                // edit, null for a new group, third: the edit field's binding); a blank name is dropped.
                val groupDialog = first as app.binding2.GroupDialog
                val oldName = second as String?
                val binding = third as app.ui.binding.EditTextDialogBinding
                val name = (binding.editView as android.widget.TextView).text?.toString()
                if (!name.isNullOrBlank()) {
                    val viewModel = groupDialog.viewModelLazy.value
                    if (oldName == null) viewModel.addGroup(name) else viewModel.renameGroup(oldName, name)
                }
            }
            14 -> {
                // The keyboard-assist editor (first: the assists dialog, second: the editor's binding, third: the
                // assist edited, null for a new one): the key and value typed are saved.
                val assistsDialog = first as app.keyboard.KeyboardAssistsDialog
                val binding = second as app.databinding.KeyValueEditBinding
                val old = third as io.legado.app.data.entities.KeyboardAssist?
                assistsDialog.saveAssist(old, binding.keyEdit.text?.toString().orEmpty(), binding.valueEdit.text?.toString().orEmpty())
            }
            else -> throw IllegalStateException("No dialog action for kind $kind")
        }
    }
}
