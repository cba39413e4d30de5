// A list of books with pull to refresh: the pull (app.dispatch3.MultiCallback's onRefresh) updates the TOCs of the
// books listed through the main view model (app.tasks.RefreshBooksTask).
package app.booklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dispatch3.MultiCallback
import io.legado.app.data.entities.Book
import io.legado.app.ui.main.MainViewModel

open class BookListFragment : Fragment() {
    class Binding(val refreshLayout: SwipeRefreshLayout)

    /** The books listed. */
    class BookAdapter {
        val items = ArrayList<Book>()
        fun currentItems(): List<Book> = ArrayList(items)
    }

    val viewModelLazy: Lazy<MainViewModel> = lazy { MainViewModel() }
    private val adapter = BookAdapter()
    private var binding: Binding? = null

    fun viewBinding(): Binding = binding!!

    fun binding(): Binding = viewBinding()

    /** The books listed now. */
    val books: List<Book> get() = adapter.currentItems()

    fun listAdapter(): BookAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val refreshLayout = SwipeRefreshLayout(inflater.context)
        refreshLayout.setOnRefreshListener(MultiCallback(this, 0))
        binding = Binding(refreshLayout)
        return refreshLayout
    }
}
