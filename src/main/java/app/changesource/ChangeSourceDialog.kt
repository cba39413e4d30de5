// The change-source dialog of the book info screen.
package app.changesource

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.toastOnUi
import com.moread.reader.R
import io.legado.app.data.appDb
import app.binding2.LoadingDialog
import app.export.MultiActionTask
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.info.BookInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the book's copies on the enabled sources (ChangeSourceAdapter: source, latest chapter,
 * response time, rating; the current one checked) as the search finds them. A row's tap moves the
 * book to that copy's source: the activity hears it (SourceChangeListener) and the dialog closes.
 */
class ChangeSourceDialog : SourceChangeFragment(), ChangeSourceCallback {

    /**
     * Rebuilt from the four arguments that show puts in the bundle; any missing one becomes an
     * empty string. Being lazy, it is read only after the arguments are set, and requireArguments
     * throws if there are none.
     */
    private val book by lazy {
        val args = requireArguments()
        Book(bookUrl = args.getString("bookUrl").orEmpty(), origin = args.getString("origin").orEmpty(),
            name = args.getString("name").orEmpty(), author = args.getString("author").orEmpty())
    }
    private val model by lazy { SourceModel(book) }
    private val adapter by lazy { ChangeSourceAdapter(requireActivity(), this) }
    /**
     * The unfiltered list last received. Filtering is applied only to what the adapter gets, so a
     * new search key can re-filter through onSearch without searching again.
     */
    private var shown = emptyList<SearchBook>()

    /** The key the candidates shown are filtered by, on their source's name (app/bridge/DispatchHolder kind 1). */
    val viewModel = searchable.SearchKeyModel().apply { onSearch = { refresh(shown) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(context).apply { text = getString(R.string.change_origin) + "：" + book.name }
        root.addView(title)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.addView(list)
        // Collection is tied to the view's lifecycle and stops when the view is destroyed. Each
        // emission is a whole list that replaces the shown one.
        viewLifecycleOwner.lifecycleScope.launch {
            model.candidates().collect { refresh(it) }
        }
        return root
    }

    private fun refresh(list: List<SearchBook>) {
        shown = list
        // Keeps the rows whose source name contains the key. An empty key keeps every row, since
        // every string contains the empty string.
        adapter.setItems(list.filter { it.originName.contains(viewModel.key) })
    }

    override fun getBookScore(book: SearchBook): Int = model.score(book)

    override fun setBookScore(book: SearchBook, score: Int) = model.setScore(book, score)

    override fun getCurrentBookUrl(): String = book.bookUrl

    override fun openBookInfo(book: SearchBook) {
        startActivity(Intent(requireContext(), BookInfoActivity::class.java)
            .putExtra("name", book.name).putExtra("author", book.author)
            .putExtra("bookUrl", book.bookUrl).putExtra("origin", book.origin))
    }

    override fun removeBook(book: SearchBook) {
        lifecycleScope.launch(Dispatchers.IO) { appDb.searchBookDao.delete(book) }
        // The row leaves the list at once, without waiting for the database delete started on the
        // IO dispatcher.
        refresh(shown - book)
    }

    /** Shown while a source is switched to. */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireContext()) }

    /** Who takes the switch (the dialog, handing it on to its activity). */
    fun getCallback(): ChangeSourceCallback? = this

    /**
     * The change is dropped when the activity does not implement SourceChangeListener, since
     * changeListener is then null.
     */
    override fun changeTo(source: BookSource, book: Book, toc: MutableList<Any?>) {
        changeListener?.onSourceChanged(source, book, toc)
    }

    override fun switchToBook(book: SearchBook) {
        // Shown before the IO work starts; the catch below dismisses it on failure.
        loadingDialog.value.show()
        lifecycleScope.launch {
            try {
                val (source, newBook, toc) = withContext(Dispatchers.IO) {
                    // A source no longer in the database throws here, with the origin as its
                    // message, so the toast below shows that origin.
                    val source = appDb.bookSourceDao.getBookSource(book.origin) ?: throw IllegalStateException(book.origin)
                    model.switchSource(book.toBook(), source)
                }
                // MultiActionTask 6: the loading dialog closes, the callback takes the switch, the dialog closes.
                MultiActionTask(6, this@ChangeSourceDialog, newBook, { dismiss() }).invoke(toc, source)
            } catch (e: Exception) {
                loadingDialog.value.dismiss()
                requireContext().toastOnUi(e.localizedMessage)
            }
        }
    }

    override fun moveSourceToTop(book: SearchBook) = moveSource(book, true)

    override fun moveSourceToBottom(book: SearchBook) = moveSource(book, false)

    private fun moveSource(book: SearchBook, top: Boolean) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { model.moveSource(book, top) }
            // Re-sorts after the move has finished: score descending, then originOrder ascending.
            // For example, scores 1, 0, 0 with orders 5, 3, 2 come out as (1, 5), (0, 2), (0, 3).
            refresh(shown.sortedWith(compareByDescending<SearchBook> { model.score(it) }.thenBy { it.originOrder }))
        }
    }

    override fun disableSource(book: SearchBook) {
        lifecycleScope.launch(Dispatchers.IO) { model.disableSource(book) }
        // Every row of that source is removed, not just the tapped one, because the filter
        // compares origin.
        refresh(shown.filter { it.origin != book.origin })
    }

    companion object {
        @JvmField
        val `$$delegatedProperties`: Array<kotlin.reflect.KProperty<*>> = arrayOf()


        /** Shows the dialog for [book]. */
        fun show(manager: FragmentManager, book: Book) {
            // Arguments are set before show, so the lazy book can read them later; the fragment is
            // added under the tag "changeSource".
            ChangeSourceDialog().apply {
                arguments = Bundle().apply {
                    putString("bookUrl", book.bookUrl)
                    putString("origin", book.origin)
                    putString("name", book.name)
                    putString("author", book.author)
                }
            }.show(manager, "changeSource")
        }
    }
}
