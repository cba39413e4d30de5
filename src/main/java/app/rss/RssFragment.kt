package app.rss

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import io.legado.app.ui.rss.article.RssSortActivity
import io.legado.app.ui.rss.favorites.RssFavoritesActivity
import main.TwoLineAdapter

/**
 * The RSS page: the enabled RSS sources of the app's database (read again each time the page shows),
 * by name, or its empty message. A tap opens the source's articles; the favourites row, the stars; the sources row, their manager.
 */
class RssFragment : Fragment(R.layout.fragment_rss) {

    private val adapter = TwoLineAdapter<RssSource>({ it.sourceName.ifEmpty { it.sourceUrl } }, { it.sourceUrl }, onClick = {
        startActivity(Intent(requireContext(), RssSortActivity::class.java).putExtra("url", it.sourceUrl))
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        view.requireViewById<View>(R.id.tv_favorites).setOnClickListener {
            startActivity(Intent(requireContext(), RssFavoritesActivity::class.java))
        }
        view.requireViewById<View>(R.id.tv_rss_source).setOnClickListener {
            startActivity(Intent(requireContext(), io.legado.app.ui.rss.source.manage.RssSourceActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        @Suppress("UNCHECKED_CAST")
        show((appDb.rssSourceDao.getAll() as List<RssSource>).filter { it.enabled })
    }

    /** Lists sources, or shows the empty message when there are none. */
    fun show(sources: List<RssSource>) {
        val view = view ?: return
        adapter.submit(sources)
        view.requireViewById<TextView>(R.id.tv_empty_msg).visibility = if (sources.isEmpty()) View.VISIBLE else View.GONE
    }
}
