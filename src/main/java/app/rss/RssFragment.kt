package app.rss

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.moread.reader.R
import io.legado.app.data.entities.RssSource
import main.TableWatcher
import main.TwoLineAdapter
import main.RSS_QUERY

/**
 * The RSS page: the enabled RSS sources, name over group, reloaded after each change to them.
 */
class RssFragment : Fragment(R.layout.fragment_rss) {

    private val adapter = TwoLineAdapter<RssSource>({ it.sourceUrl }, { null })
    private val watcher = TableWatcher("rssSources") { load() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        watcher.start()
        load()
    }

    override fun onDestroyView() {
        watcher.stop()
    }

    private fun load() {
        val view = view ?: return
        val sources = RSS_QUERY()
        adapter.submit(sources)
        view.requireViewById<TextView>(R.id.tv_empty_msg).visibility = if (sources.isEmpty()) View.VISIBLE else View.GONE
    }
}
