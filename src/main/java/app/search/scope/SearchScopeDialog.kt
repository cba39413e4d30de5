/*
 * Shows a dialog inside SearchActivity that lets the user pick the scope of a book-source search.
 * onFragmentCreated wires the adapter, toolbar search box, radio group and buttons to their
 * handlers, then launches the first load. refreshScopes either reloads sources for the current
 * query, cancelling the previous load, or simply redraws the list.
 */
package app.search.scope

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.common.DisplayMode
import app.compose.view.LoaderTask
import app.delegate.DelegatingWrapper
import app.base.BaseDialogFragment
import app.parse.FileUtils
import app.ui.factory.ProviderSupplier
import app.viewbinding.BindingDelegate
import com.moread.reader.R
import io.legado.app.databinding.DialogSearchScopeBinding
import io.legado.app.ui.book.search.SearchActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import searchui.SourcePicker

/**
 * 书源搜索范围选择对话框。
 */
class SearchScopeDialog() : BaseDialogFragment(R.layout.dialog_search_scope, false), SourcePicker {

    /**
     * Bound from the fragment's view on access, so it is usable only after the view exists.
     */
    val binding: DialogSearchScopeBinding by BindingDelegate { DialogSearchScopeBinding.bind(it.requireView()) }

    /**
     * The most recent source-loading job. Each refresh in source mode cancels it and replaces it,
     * so at most one load started here is running.
     */
    var searchJob: Job? = null

    companion object {
        /** The dialog's delegated properties, as ProviderSupplier reads them. */
        @JvmField
        val bindingDelegates: Array<kotlin.reflect.KProperty<*>> = arrayOf(SearchScopeDialog::binding)
    }

    /**
     * Uses the parent fragment if it is a SearchActivity and otherwise casts the activity. Any
     * other host throws ClassCastException.
     */
    val searchActivity: SearchActivity
        get() = parentFragment as? SearchActivity ?: activity as SearchActivity

    var query: String? = null
    /**
     * Backed by query, which refreshScopes snapshots when it starts a reload.
     */
    override var searchKey: String?
        get() = query
        set(value) {
            query = value
        }
    var scopes: List<Any> = emptyList()
    val scopeItems = arrayListOf<Any>()
    @Suppress("UNCHECKED_CAST")
    val adapter: ScopeAdapter by lazy(ProviderSupplier(this, 13) as () -> ScopeAdapter)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.toolBar.inflateMenu(R.menu.book_search_scope)
        FileUtils.applyMenuTint(binding.toolBar.menu, requireContext(), DisplayMode.Auto)
        val searchView =
            binding.toolBar.menu.findItem(R.id.menu_screen).actionView as SearchView
        searchView.setOnQueryTextListener(DelegatingWrapper(this, 24))
        binding.radioGroup.setOnCheckedChangeListener(ScopeCheckedChangeListener(this, 0))
        binding.tvCancel.setOnClickListener(ScopeClickListener(this, 0))
        binding.tvAllSource.setOnClickListener(ScopeClickListener(this, 1))
        binding.tvOk.setOnClickListener(ScopeClickListener(this, 2))
        lifecycleScope.launch(block = LoaderTask(this@SearchScopeDialog, null, 4))
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart so that the dialog window exists when its layout is set.
        FileUtils.setLayout(this, 0.8f)
    }

    override fun refresh() = refreshScopes()

    /** 选中书源模式时按当前关键字重新加载，否则只刷新列表。 */
    fun refreshScopes() {
        if (binding.rbSource.isChecked) {
            val currentQuery = query
            // The query is copied before the old job is cancelled, so the new load uses the key
            // current at this call and results from an older query cannot replace it.
            searchJob?.cancel()
        val job = lifecycleScope.launch(block = LoaderTask(currentQuery, this@SearchScopeDialog, null, 5))
        searchJob = job
        } else {
            adapter.notifyDataSetChanged()
        }
    }

}
