// The search-scope dialog's list and its controls.
package app.search.scope

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.compose.view.LoaderTask
import io.legado.app.data.entities.BookSource
import kotlinx.coroutines.launch
import searchui.SearchScope

/**
 * The dialog's groups or sources ([SearchScopeDialog.scopes]) as check-box rows; the checked ones
 * are its [SearchScopeDialog.scopeItems].
 */
/** The adapter under the name the dialog's field is typed with. */
typealias ScopeAdapter = SearchScopeAdapter

class SearchScopeAdapter(private val dialog: SearchScopeDialog) : RecyclerView.Adapter<SearchScopeAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dialog.scopes[position]
        val row = holder.itemView as CheckBox
        row.setOnCheckedChangeListener(null)
        row.text = if (item is BookSource) item.bookSourceName else item.toString()
        row.isChecked = item in dialog.scopeItems
        row.setOnCheckedChangeListener { _, checked ->
            if (checked) dialog.scopeItems.add(item) else dialog.scopeItems.remove(item)
        }
    }

    override fun getItemCount() = dialog.scopes.size

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

/** Kind 0: the group/source choice changed; the checked items are dropped and the list reloads. */
class ScopeCheckedChangeListener(private val dialog: SearchScopeDialog, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        dialog.scopeItems.clear()
        if (dialog.binding.rbSource.isChecked) {
            dialog.refreshScopes()
        } else {
            dialog.lifecycleScope.launch(block = LoaderTask(dialog, null, 4))
        }
    }
}

/**
 * The dialog's buttons: kind 0 cancel, 1 all sources, 2 OK (the checked groups, or the checked
 * sources as "name::url"). A new scope searches the last key again.
 */
class ScopeClickListener(private val dialog: SearchScopeDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) {
            val scope = if (kind == 1) "" else dialog.scopeItems.joinToString(",") {
                if (it is BookSource) "${it.bookSourceName}::${it.bookSourceUrl}" else it.toString()
            }
            val activity = dialog.searchActivity
            activity.setSearchScope(SearchScope(scope))
            val viewModel = activity.viewModel()
            val key = viewModel.lastSearchKey
            viewModel.lastSearchKey = ""
            viewModel.search(key)
        }
        dialog.dismiss()
    }
}
