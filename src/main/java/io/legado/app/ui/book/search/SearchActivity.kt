package io.legado.app.ui.book.search

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booksource.OriginCountComparator
import app.delegate.DelegatingWrapper
import app.search.bind
import app.search.scope.SearchScopeDialog
import app.ui.binding.SearchBookItemBinding
import com.moread.reader.R
import history.KeywordHistory
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.info.BookInfoActivity
import kotlinx.coroutines.launch
import searchui.SearchScope
import searchui.SearchViewModel

/**
 * The book search screen: a keyword box (a submitted key searches the user's enabled sources of
 * the scope, and is kept in the keyword history, which shows under the box while typing), the
 * scope (a tap picks groups or sources), the progress and the results; a result opens its book's
 * info. It opens with the extras "key" (searched at once) and "searchScope".
 */
class SearchActivity : AppCompatActivity() {

    private lateinit var status: TextView
    private lateinit var scopeView: TextView
    private val viewModel by lazy { SearchViewModel(this) }
    private val searchView by lazy { SearchView(this) }
    private val binding by lazy { Binding(TextView(this)) }
    private val adapter = ResultAdapter()
    private var shelfUrls = emptySet<String>()

    /** Whether the next search takes its key from the history list. */
    var useHistoryKey = false

    /** The screen's views that the search box drives: the keyword-history help list. */
    class Binding(val inputHelpView: TextView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        searchView.setQueryHint(getString(R.string.search_book_key))
        searchView.setOnQueryTextListener(DelegatingWrapper(this, 23))
        root.addView(searchView)
        binding.inputHelpView.setOnClickListener { v ->
            // A tap on the history list searches its most recent keyword.
            val key = (v as TextView).text.lines().firstOrNull().orEmpty()
            if (key.isNotBlank()) {
                useHistoryKey = true
                searchView.setQuery(key, true)
            }
        }
        root.addView(binding.inputHelpView.apply { visibility = View.GONE })
        scopeView = TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setOnClickListener { SearchScopeDialog().show(supportFragmentManager, "searchScope") }
        }
        root.addView(scopeView)
        status = TextView(this).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) }
        root.addView(status)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        viewModel.searchResults.observe { adapter.setItems(merge(it.orEmpty())) }
        viewModel.progress.observe { (done, total) -> status.text = getString(R.string.search_progress, done, total) }
        viewModel.emptyResult.observe { if (it) status.text = getString(R.string.search_empty) }
        lifecycleScope.launch {
            appDb.bookDao.flowAll().collect { books ->
                shelfUrls = books.map { it.bookUrl }.toSet()
                adapter.notifyDataSetChanged()
            }
        }
        setSearchScope(SearchScope(intent.getStringExtra("searchScope").orEmpty()))
        val key = intent.getStringExtra("key").orEmpty()
        if (key.isNotBlank()) searchView.setQuery(key, true)
    }

    override fun onDestroy() {
        viewModel.searchSession.stop()
        super.onDestroy()
    }

    fun viewModel(): SearchViewModel = viewModel

    fun binding(): Binding = binding

    fun searchView(): SearchView = searchView

    /** The scope the next searches run in (set by the scope dialog); the scope line shows it. */
    fun setSearchScope(scope: SearchScope) {
        viewModel.searchScope = scope
        scopeView.text = getString(R.string.search_scope_line, if (scope.isAll()) getString(R.string.all_source) else scope.scope)
    }

    /** The typed key changed: the help list shows the history keywords containing it. */
    fun onKeyChanged(key: String) {
        val matches = KeywordHistory.matching(key)
        binding.inputHelpView.text = matches.joinToString("\n")
        setHistoryVisible(matches.isNotEmpty())
    }

    fun setHistoryVisible(visible: Boolean) {
        binding.inputHelpView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Opens the info screen of a result's book. */
    fun showBookInfo(book: SearchBook) = showBookInfo(this, book)

    /** The results as rows, one a book (name and author): its other sources join its origins; most origins first. */
    fun merge(hits: List<*>): ArrayList<SearchBook> {
        val books = LinkedHashMap<Pair<String, String>, SearchBook>()
        for (hit in hits.filterIsInstance<SearchBook>()) {
            val first = books.getOrPut(hit.name to hit.author) { hit }
            first.origins.add(hit.origin)
        }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(books.values.sortedWith(OriginCountComparator(0) as Comparator<SearchBook>))
    }

    /** The results as item_search rows; a row's tap opens its book's info. */
    inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.Holder>() {
        private val books = ArrayList<SearchBook>()

        fun setItems(items: List<SearchBook>) {
            books.clear()
            books.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(SearchBookItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val book = books[position]
            holder.binding.bind(this@SearchActivity, book, book.bookUrl in shelfUrls)
            holder.binding.badgeView.text = book.origins.size.toString()
            holder.itemView.setOnClickListener { showBookInfo(book) }
        }

        override fun getItemCount() = books.size

        inner class Holder(val binding: SearchBookItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /** Opens the info screen of a found book (a search result or a discovery card's book). */
        @JvmStatic
        fun showBookInfo(context: android.content.Context, book: SearchBook) {
            context.startActivity(Intent(context, BookInfoActivity::class.java).apply {
                putExtra("name", book.name)
                putExtra("author", book.author)
                putExtra("bookUrl", book.bookUrl)
                putExtra("origin", book.origin)
                putExtra("originName", book.originName)
                putExtra("coverUrl", book.coverUrl)
            })
        }
    }
}
