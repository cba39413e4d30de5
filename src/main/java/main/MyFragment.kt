package main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.sidesheet.TaskRunnable
import feeds.FeedEntry
import androidx.fragment.app.Fragment
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.ui.autoTask.AutoTaskActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.dict.rule.DictRuleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The "my" page: what the app holds (books on the shelf, book sources), counted again each time the
 * page is shown, the way into the book feed (app.sidesheet.TaskRunnable kind 4), and the rows that
 * open the book sources and the rule lists.
 */
class MyFragment : Fragment(R.layout.fragment_my) {

    private var scope: CoroutineScope? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.tv_feed).setOnClickListener { it.post(TaskRunnable(FeedEntry(requireContext()), 4)) }
        // The rows that lead to the book sources and the rule lists.
        mapOf(
            R.id.tv_book_source to BookSourceActivity::class.java,
            R.id.tv_dict_rule to DictRuleActivity::class.java,
            R.id.tv_auto_task to AutoTaskActivity::class.java,
        ).forEach { (id, screen) ->
            view.requireViewById<TextView>(id).setOnClickListener { startActivity(Intent(requireContext(), screen)) }
        }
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
