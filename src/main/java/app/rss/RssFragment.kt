package app.rss

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import main.TwoLineAdapter

/**
 * The RSS page: the RSS sources of the app's database by address, or its empty message.
 */
class RssFragment : Fragment(R.layout.fragment_rss) {

    private val adapter = TwoLineAdapter<RssSource>({ it.sourceUrl }, { null })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        show(appDb.rssSourceDao.getAll() as List<RssSource>)
    }

    /** Lists sources, or shows the empty message when there are none. */
    fun show(sources: List<RssSource>) {
        val view = view ?: return
        adapter.submit(sources)
        view.requireViewById<TextView>(R.id.tv_empty_msg).visibility = if (sources.isEmpty()) View.VISIBLE else View.GONE
    }
}
