package app.ui.group

import androidx.fragment.app.Fragment

/** The dialog that lists and edits the bookshelf's book groups; the part written so far is its view model. */
open class BookGroupDialog : Fragment() {
    val viewModelLazy: Lazy<BookGroupViewModel> = lazy {
        BookGroupViewModel().also { vm ->
            vm.onGroupAdded = { added ->
                val context = context
                if (context != null) {
                    val text = if (added > 0) "添加成功" else "分组已存在"
                    android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            vm.onAddFinished = { if (waitDialogLazy.isInitialized()) waitDialogLazy.value.dismiss() }
        }
    }
    val viewModel: BookGroupViewModel by viewModelLazy

    /** The wait dialog shown while a group is added. */
    val waitDialogLazy: Lazy<WaitDialog> = lazy { WaitDialog(requireContext()) }

    /** The id asked for a group added here (argument "groupId"; 0 or none: the next free id). */
    val groupId: Long
        get() = arguments?.getLong("groupId") ?: 0L
}
