package main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.sidesheet.TaskRunnable
import feeds.FeedEntry
import androidx.fragment.app.Fragment
import com.moread.reader.R
import io.legado.app.data.appDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The "my" page: what the app holds (books on the shelf, book sources), counted again each time the
 * page is shown, and the way into the book feed (app.sidesheet.TaskRunnable kind 4).
 */
class MyFragment : Fragment(R.layout.fragment_my) {

    private var scope: CoroutineScope? = null

    /** The rows that open the local book import and the cache/export screens. */
    override fun onStart() {
        super.onStart()
        val view = view ?: return
        view.requireViewById<TextView>(R.id.tv_import_local).setOnClickListener {
            startActivity(android.content.Intent(requireContext(), importbook.ImportBookActivity::class.java))
        }
        view.requireViewById<TextView>(R.id.tv_cache_export).setOnClickListener {
            startActivity(android.content.Intent(requireContext(), io.legado.app.ui.book.cache.CacheActivity::class.java))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.tv_feed).setOnClickListener { it.post(TaskRunnable(FeedEntry(requireContext()), 4)) }
    }

    override fun onResume() {
        super.onResume()
        val view = view ?: return
        view.requireViewById<TextView>(R.id.tv_sources_count).text =
            getString(R.string.my_sources_count, appDb.bookSourceDao.getAll().size)
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).apply {
            launch {
                val books = appDb.bookDao.flowAll().first().size
                this@MyFragment.view?.requireViewById<TextView>(R.id.tv_books_count)?.text =
                    getString(R.string.my_books_count, books)
            }
        }
    }

    override fun onDestroyView() {
        scope?.cancel()
        scope = null
    }

}
