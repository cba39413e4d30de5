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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import main.TwoLineAdapter

/**
 * The bookshelf page: the books on the shelf in shelf order, title over author, following the
 * books table (appDb.bookDao.flowAll) while the page has its view. A second tap on its tab calls
 * scrollToTop.
 */
class BookshelfFragment : Fragment(R.layout.fragment_bookshelf) {

    private val adapter = TwoLineAdapter<Book>({ it.name }, { it.author })
    private var binding: LinearRecyclerBinding? = null
    private var scope: CoroutineScope? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        binding = LinearRecyclerBinding(view as LinearLayout, recyclerView)
        show(emptyList())
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).apply {
            launch { appDb.bookDao.flowAll().collect { show(it) } }
        }
    }

    override fun onDestroyView() {
        scope?.cancel()
        scope = null
        binding = null
    }

    private fun show(books: List<Book>) {
        val view = view ?: return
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
