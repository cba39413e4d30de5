package main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.moread.reader.R
import io.legado.app.data.appDb

/**
 * The "my" page: what the app holds (books on the shelf, book sources, RSS sources), counted again
 * each time the page is resumed.
 */
class MyFragment : Fragment(R.layout.fragment_my) {

    override fun onResume() {
        super.onResume()
        val view = view ?: return
        view.requireViewById<TextView>(R.id.tv_books_count).text = getString(R.string.my_books_count, BOOKS_COUNT())
        view.requireViewById<TextView>(R.id.tv_sources_count).text = getString(R.string.my_sources_count, appDb.bookSourceDao.getAll().size)
        view.requireViewById<TextView>(R.id.tv_rss_count).text = getString(R.string.my_rss_count, RSS_COUNT())
    }
}
