package bookshelf

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRecyclerBinding
import com.moread.reader.R
import config.AppSettings
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import main.TableWatcher
import main.TwoLineAdapter
import main.BOOKS_QUERY

/**
 * The bookshelf page: the books on the shelf, title over author, reloaded after each change to the
 * books table. A second tap on its tab calls scrollToTop.
 */
class BookshelfFragment : Fragment(R.layout.fragment_bookshelf) {

    private val adapter = TwoLineAdapter<Book>({ it.name }, { it.author })
    private val watcher = TableWatcher("books") { load() }
    private var binding: LinearRecyclerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        binding = LinearRecyclerBinding(view as LinearLayout, recyclerView)
        watcher.start()
        load()
    }

    override fun onDestroyView() {
        watcher.stop()
        binding = null
    }

    private fun load() {
        val view = view ?: return
        val books = BOOKS_QUERY()
        adapter.submit(books)
        view.requireViewById<TextView>(R.id.tv_empty_msg).visibility = if (books.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Jumps the list back to its first book, with an animation when smoothScroll is on. */
    fun scrollToTop() {
        val recyclerView = binding?.recyclerView ?: return
        if (AppSettings.smoothScroll) {
            recyclerView.smoothScrollToPosition(0)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }
}
