package app.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.core.LambdaTask
import app.dialog.AlertBuilder
import app.dialog.DialogHelper
import app.ui.binding.EditTextDialogBinding
import app.ui.dispatch.LambdaDispatcher
import app.utils.toastOnUi
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookGroup
import kotlinx.coroutines.launch

/**
 * The dialog that lists and edits the bookshelf's book groups: a tap on a group renames it (LambdaTask's
 * rename case), the add button asks for a name and adds the group (LambdaDispatcher kind 20).
 */
open class BookGroupDialog : DialogFragment() {
    val viewModelLazy: Lazy<BookGroupViewModel> = lazy {
        BookGroupViewModel().also { vm ->
            vm.onGroupAdded = { added ->
                val context = context
                if (context != null) {
                    val text = if (added > 0) "添加成功" else "分组已存在"
                    context.toastOnUi(text)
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

    /** The group rows, one per group in group order. */
    lateinit var groupList: LinearLayout
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        groupList = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(groupList)
        root.addView(Button(requireContext()).apply {
            id = R.id.menu_add_group
            setText(R.string.add_group)
            setOnClickListener { showAddAlert() }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            appDb.groupDao.flowAll().collect { showGroups(it as List<BookGroup>) }
        }
        return root
    }

    private fun showGroups(groups: List<BookGroup>) {
        groupList.removeAllViews()
        val pad = (16 * resources.displayMetrics.density).toInt()
        for (group in groups) {
            groupList.addView(TextView(requireContext()).apply {
                text = group.groupName
                setPadding(pad, pad, pad, pad)
                setOnClickListener { onGroupClick(group) }
                setOnLongClickListener { onGroupLongClick(group); true }
            })
        }
    }

    /** A group row tapped: here its rename. */
    open fun onGroupClick(group: BookGroup) = showRenameAlert(group)

    open fun onGroupLongClick(group: BookGroup) = showRenameAlert(group)

    private fun showRenameAlert(group: BookGroup) {
        DialogHelper.alert(requireContext(), R.string.group_edit, null) { alert ->
            alert as AlertBuilder
            val binding = EditTextDialogBinding.inflate(layoutInflater)
            (binding.editView as TextView).text = group.groupName
            alert.builder.w(binding.contentView)
            alert.yesButton(LambdaTask(group.groupId, binding, 3, this))
            AlertBuilder.cancelButton(alert)
        }
    }

    /** Asks for a new group's name; OK adds it. */
    open fun showAddAlert() {
        DialogHelper.alert(requireContext(), R.string.add_group, null) { alert ->
            alert as AlertBuilder
            val binding = EditTextDialogBinding.inflate(layoutInflater)
            (binding.editView as TextView).setHint(R.string.group_name)
            alert.builder.w(binding.contentView)
            alert.yesButton(LambdaDispatcher(20, binding, this))
            AlertBuilder.cancelButton(alert)
        }
    }
}
