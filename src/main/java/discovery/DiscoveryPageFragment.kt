package discovery

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.LinearRecyclerBinding
import app.viewbinding.BindingDelegate
import com.moread.reader.R
import io.legado.app.data.entities.BookSource
import main.TableWatcher
import main.TwoLineAdapter

/**
 * The discovery page (when the "legacyExplore" preference is off): the book sources that offer a
 * discovery page, two to a row, name over group; reloaded after each change to the sources.
 */
class DiscoveryPageFragment : Fragment(R.layout.fragment_discovery_page) {

    val binding: LinearRecyclerBinding by BindingDelegate { fragment: DiscoveryPageFragment ->
        val root = fragment.requireView() as LinearLayout
        LinearRecyclerBinding(root, root.requireViewById(R.id.recycler_view))
    }

    private val adapter = TwoLineAdapter<BookSource>({ it.bookSourceName }, { it.bookSourceGroup })
    private val watcher = TableWatcher("book_sources") { load() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        watcher.start()
        load()
    }

    override fun onDestroyView() {
        watcher.stop()
    }

    private fun load() {
        val view = view ?: return
        val sources = ExploreSources.load()
        adapter.submit(sources)
        view.requireViewById<TextView>(R.id.tv_empty_msg).visibility = if (sources.isEmpty()) View.VISIBLE else View.GONE
    }
}
