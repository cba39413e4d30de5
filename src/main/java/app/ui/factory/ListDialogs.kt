// The list and selection dialogs whose adapters ProviderSupplier makes (its kinds 0-4, 11, 12, 28 and default): each shows
// the texts it is given (argument "items") as rows of a list; SelectionDialog checks rows, and its buttons run through
// ActionClickListener (0 close, 1 save the checked rows behind a loading dialog, 2 select all / none).
package app.ui.factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.reflect.KProperty

/** A dialog listing its "items"; [kind] is the ProviderSupplier kind that makes its adapter. */
abstract class ListDialog(kind: Int) : DialogFragment() {
    val items: List<String> get() = arguments?.getStringArrayList("items").orEmpty()

    @JvmField
    val adapterDelegate: Lazy<Any?> = lazy(ProviderSupplier(this, kind) as () -> Any?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = adapterDelegate.value as RecyclerView.Adapter<*>
        if (adapter is RowAdapter) adapter.rows = items
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    companion object {
        /** The dialogs hold no delegated property. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf()

        /** The arguments of a dialog listing [items]. */
        @JvmStatic
        fun <T : ListDialog> withItems(dialog: T, items: List<String>): T =
            dialog.apply { arguments = Bundle().apply { putStringArrayList("items", ArrayList(items)) } }
    }
}

/** One text row per entry of [rows]. */
open class RowAdapter(val context: Context) : RecyclerView.Adapter<RowAdapter.Holder>() {
    var rows: List<String> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
    }

    override fun getItemCount() = rows.size
}

class EntryListDialog : ListDialog(2)
class EntryListAdapter(val dialog: EntryListDialog, context: Context) : RowAdapter(context)
class RecordListDialog : ListDialog(3)
class RecordListAdapter(val dialog: RecordListDialog, context: Context) : RowAdapter(context)
class ItemListDialog : ListDialog(4)
class ItemListAdapter(val dialog: ItemListDialog, context: Context) : RowAdapter(context)

/** ProviderSupplier kind 1: the rows of the replace-rule import of a rule subscription. */
class LocalProvisionErrorAdapter(val dialog: editor.LocalProvisionError, context: Context) : RowAdapter(context)

/** The checked state of each row of a SelectionDialog; [save] is the dialog's save step, run on a background thread. */
class SelectionViewModel {
    @JvmField
    val selectedStates: MutableList<Boolean> = ArrayList()
    var items: List<String> = emptyList()
        set(value) {
            field = value
            selectedStates.clear()
            value.forEach { _ -> selectedStates.add(true) }
        }
    var save: () -> Unit = {}
}

/** The selection dialog's background work; kind 1 runs the view model's save step. */
class SelectionTask(val viewModel: SelectionViewModel, val completion: Continuation<*>?, val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.save()
        return Unit
    }
}

/** Rows with a check box each; the dialog's select-all button shows how many are checked. */
open class SelectionDialog : ListDialog(0) {
    val viewModel = SelectionViewModel()
    var selectAllButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.items = items
        val context = requireContext()
        val buttons = LinearLayout(context)
        listOf(android.R.string.cancel, 0, android.R.string.ok).forEachIndexed { kind, text ->
            val button = Button(context).apply { if (text != 0) setText(text); setOnClickListener(ActionClickListener(this@SelectionDialog, if (kind == 2) 1 else if (kind == 1) 2 else 0)) }
            if (kind == 1) selectAllButton = button
            buttons.addView(button)
        }
        val list = super.onCreateView(inflater, container, savedInstanceState)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(buttons)
            updateSelectionState()
        }
    }

    open fun updateSelectionState() {
        selectAllButton?.text = "${viewModel.selectedStates.count { it }}/${viewModel.selectedStates.size}"
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf()
    }
}

class SelectionAdapter(val dialog: SelectionDialog, val context: Context) : RecyclerView.Adapter<RowAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowAdapter.Holder(CheckBox(context))

    override fun onBindViewHolder(holder: RowAdapter.Holder, position: Int) {
        val row = holder.itemView as CheckBox
        row.setOnCheckedChangeListener(null)
        row.text = dialog.viewModel.items[position]
        row.isChecked = dialog.viewModel.selectedStates[position]
        row.setOnCheckedChangeListener { _, checked ->
            dialog.viewModel.selectedStates[position] = checked
            dialog.updateSelectionState()
        }
    }

    override fun getItemCount() = dialog.viewModel.items.size
}
