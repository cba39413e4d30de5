package app.binding2

import app.ui.group.BookGroupDialog
import kotlin.reflect.KProperty

/** The bookshelf's group dialog under the name its callbacks use (adding a group asks for its name in an alert). */
open class GroupDialog : BookGroupDialog() {
    companion object {
        /** The dialog's delegated properties, as compiled callers read them to force class init. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(GroupDialog::viewModel)
    }
}
