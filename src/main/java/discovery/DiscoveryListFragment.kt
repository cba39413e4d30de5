package discovery

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat.ProxyHolder
import app.ui.binding.LinearRecyclerBinding
import app.viewbinding.BindingDelegate
import com.moread.reader.R
import io.legado.app.data.entities.BookSource
import kotlin.reflect.KProperty
import main.TableWatcher
import main.TwoLineAdapter

/**
 * The legacy discovery page (when the "legacyExplore" preference is on): a search box over the
 * list of book sources that offer a discovery page; search narrows the list to the sources whose
 * name or group holds the query.
 */
class DiscoveryListFragment : Fragment(R.layout.fragment_discovery_list), searchable.SearchablePage {

    val binding: LinearRecyclerBinding by BindingDelegate { fragment: DiscoveryListFragment ->
        val root = fragment.requireView() as LinearLayout
        LinearRecyclerBinding(root, root.requireViewById(R.id.recycler_view))
    }

    private val adapter = TwoLineAdapter<BookSource>({ it.bookSourceName }, { it.bookSourceGroup })
    private val watcher = TableWatcher("book_sources") { load() }
    private var sources: List<BookSource> = emptyList()
    private var query: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        val searchView = view.requireViewById<SearchView>(R.id.search_view)
        searchView.setQueryHint(getString(R.string.discovery_search_hint))
        searchView.setOnQueryTextListener(ProxyHolder(this, 21))
        watcher.start()
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        watcher.stop()
    }

    private fun load() {
        sources = ExploreSources.load()
        show()
    }

    /** Shows only the sources whose name or group contains query; a blank query shows all. */
    override fun search(query: String?) {
        this.query = query
        show()
    }

    private fun show() {
        val view = view ?: return
        val shown = ExploreSources.filter(sources, query)
        adapter.submit(shown)
        view.requireViewById<TextView>(R.id.tv_empty_msg).visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /** The delegated properties of this class, binding first (read by app.compat.ProxyHolder). */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(DiscoveryListFragment::binding)
    }
}
