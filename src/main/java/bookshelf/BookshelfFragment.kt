package bookshelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.ui.binding.BookshelfListItemBinding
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

/**
 * The bookshelf page: the books on the shelf in shelf order, in the tree's bookshelf list rows
 * (BookshelfListItemBinding: title and author), following the books table (appDb.bookDao.flowAll)
 * while the page has its view. A second tap on its tab calls scrollToTop.
 */
class BookshelfFragment : Fragment(R.layout.fragment_bookshelf) {

    private val adapter = BookAdapter()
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
        adapter.books = books
        adapter.notifyDataSetChanged()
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

private class BookAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    var books: List<Book> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(BookshelfListItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val row = holder.binding as BookshelfListItemBinding
        row.name.text = books[position].name
        row.author.text = books[position].author
    }

    override fun getItemCount() = books.size
}
