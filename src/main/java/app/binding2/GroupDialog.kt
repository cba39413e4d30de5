package app.binding2

import app.callback2.CallbackDispatcher
import app.dialog.DialogHelper
import app.ui.dispatch.LambdaDispatcher
import app.ui.group.BookGroupDialog
import com.moread.reader.R
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.book.manage.BookshelfManageActivity
import kotlin.reflect.KProperty

/**
 * The bookshelf's group picker, under the name its callbacks use: a tap on a group moves the manager's
 * selected books to it, a long press renames it (LambdaDispatcher kind 15), and adding a group asks for its
 * name in an alert (CallbackDispatcher kind 25).
 */
open class GroupDialog : BookGroupDialog() {

    override fun onGroupClick(group: BookGroup) {
        (activity as? BookshelfManageActivity)?.moveSelection(group.groupId)
        X()
    }

    override fun onGroupLongClick(group: BookGroup) {
        DialogHelper.alert(requireContext(), R.string.group_edit, null, LambdaDispatcher(15, this, group.groupName))
    }

    override fun showAddAlert() {
        DialogHelper.alert(requireContext(), R.string.add_group, null, CallbackDispatcher(this, 25))
    }

    companion object {
        /** The dialog's delegated properties, as compiled callers read them to force class init. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(GroupDialog::viewModel)
    }
}
