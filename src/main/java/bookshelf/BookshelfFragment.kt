package bookshelf

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bookshelf.BookCardAdapter
import app.bookshelf.BookListAdapter
import app.bookshelf.BookShelfAdapter
import app.bookshelf.BooksListener
import app.bookshelf.BookshelfTabsFragment
import app.elrovik.BookOrderComparator
import app.parse.FileUtils
import app.ui.binding.LinearRecyclerBinding
import app.ui.group.BookGroupDialog
import com.moread.reader.R
import config.AppSettings
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.manage.BookshelfManageActivity
import io.legado.app.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import utils.Extensions

/**
 * The bookshelf page: a tab per book group (and one for all books), the selected group's books sorted by
 * the "bookshelfSort" preference (BookOrderComparator) as a list or a grid ("bookshelfLayout"), following
 * the books and groups tables while the page has its view. A tap opens a book in the reader, a long press its
 * info; a pull down updates the shown books' TOCs. Its menu opens the remote books screen, the bookshelf manager and
 * the group dialog and sets the layout and the sort. A second tap on its tab calls scrollToTop.
 */
class BookshelfFragment : BookshelfTabsFragment(), BooksListener {

    private var binding: LinearRecyclerBinding? = null
    private var scope: CoroutineScope? = null
    private var adapter: BookCardAdapter? = null
    private var allBooks: List<Book> = emptyList()
    private var group: BookGroup? = null

    /** The selected group's books, in the order shown. */
    var books: List<Book> = emptyList()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bookshelf, container, false)
        tabLayout = view.requireViewById(R.id.tab_layout)
        tabLayout.a(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = LinearRecyclerBinding(view as LinearLayout, view.requireViewById(R.id.recycler_view))
        val toolbar = view.requireViewById<Toolbar>(R.id.title_bar)
        toolbar.inflateMenu(R.menu.main_bookshelf)
        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        val refreshLayout = view.requireViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener {
            // The spinner stops at once; the update goes on in the background.
            refreshLayout.isRefreshing = false
            (activity as MainActivity).viewModel.upToc(books)
        }
        upLayout()
        val all = BookGroup(-1, getString(R.string.all))
        upGroups(listOf(all))
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).apply {
            launch {
                appDb.groupDao.flowAll().collect {
                    @Suppress("UNCHECKED_CAST")
                    upGroups(listOf(all) + it as List<BookGroup>)
                }
            }
            launch {
                appDb.bookDao.flowAll().collect {
                    allBooks = it
                    upBooks()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scope?.cancel()
        scope = null
        binding = null
        tabLayout = null
        bookGroups.clear()
    }

    override fun onGroupSelected(group: BookGroup) {
        this.group = group
        upBooks()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        val context = requireContext()
        when (item.itemId) {
            R.id.menu_remote -> startActivity(Intent(context, io.legado.app.ui.book.import_.remote.RemoteBookActivity::class.java))
            R.id.menu_bookshelf_manage -> startActivity(Intent(context, BookshelfManageActivity::class.java))
            R.id.menu_group_manage -> BookGroupDialog().show(parentFragmentManager, "bookGroupDialog")
            R.id.menu_layout_list, R.id.menu_layout_grid -> {
                FileUtils.putIntPref(context, if (item.itemId == R.id.menu_layout_list) 0 else 1, "bookshelfLayout")
                upLayout()
            }
            R.id.menu_sort_order, R.id.menu_sort_update, R.id.menu_sort_read -> {
                val sort = when (item.itemId) {
                    R.id.menu_sort_order -> 0
                    R.id.menu_sort_update -> 1
                    else -> 2
                }
                FileUtils.putIntPref(context, sort, "bookshelfSort")
                upBooks()
            }
        }
        return true
    }

    /** The list rows for layout 0, else a grid of covers, 3 columns and one more for each layout above 1. */
    private fun upLayout() {
        val recyclerView = binding?.recyclerView ?: return
        val context = requireContext()
        val layout = FileUtils.getPrefInt(context, 0, "bookshelfLayout")
        val newAdapter = if (layout == 0) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            BookListAdapter(context, this)
        } else {
            recyclerView.layoutManager = GridLayoutManager(context, layout + 2)
            BookShelfAdapter(context, this)
        }
        adapter = newAdapter
        recyclerView.adapter = newAdapter
        newAdapter.setItems(books)
    }

    /** Shows the selected group's books (all books for a group id below 0) in the sort order. */
    private fun upBooks() {
        val view = view ?: return
        val groupId = group?.groupId ?: -1L
        val sort = FileUtils.getPrefInt(requireContext(), 0, "bookshelfSort")
        books = allBooks.filter { groupId < 0 || it.group and groupId != 0L }.sortedWith(BookOrderComparator(sort))
        adapter?.setItems(books)
        view.requireViewById<TextView>(R.id.tv_empty_msg).visibility = if (books.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun open(book: Book) = Extensions.openBook(this, book)

    override fun onBookLongClick(book: Book) {
        startActivity(
            Intent(requireContext(), BookInfoActivity::class.java)
                .putExtra("name", book.name)
                .putExtra("author", book.author)
                .putExtra("bookUrl", book.bookUrl)
        )
    }

    /** Jumps the list back to its first book, with an animation when smoothScroll is on. */
    fun scrollToTop() {
        val recyclerView: RecyclerView = binding?.recyclerView ?: return
        if (AppSettings.smoothScroll) {
            recyclerView.smoothScrollToPosition(0)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }
}
