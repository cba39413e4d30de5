package io.legado.app.ui.book.search

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import io.legado.app.data.entities.Book
import io.legado.app.feed.BookOpener
import history.KeywordHistory
import kotlinx.coroutines.launch
import searchui.SearchViewModel

/**
 * The search screen, so far only as far as the feed uses it: it shows the keyword (extra "key")
 * and its scope (extra "searchScope"), and opens the book of that title through
 * [BookOpener.openByTitle], showing each step; a found book opens in the reader.
 */
class SearchActivity : AppCompatActivity() {

    private lateinit var status: TextView
    private val viewModel by lazy { SearchViewModel(this) }
    private val searchView by lazy { SearchView(this) }
    private val binding by lazy { Binding(TextView(this)) }

    /** Whether the next search takes its key from the history list. */
    var useHistoryKey = false

    /** The screen's views that the search box drives: the keyword-history help list. */
    class Binding(val inputHelpView: TextView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key = intent.getStringExtra("key").orEmpty()
        val scope = intent.getStringExtra("searchScope").orEmpty()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply {
            text = "搜索：$key"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        })
        if (scope.isNotBlank()) {
            root.addView(TextView(this).apply {
                text = "范围：$scope"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            })
        }
        status = TextView(this).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) }
        root.addView(searchView)
        root.addView(binding.inputHelpView.apply { visibility = View.GONE })
        root.addView(status)
        setContentView(root)
        if (key.isBlank()) {
            status.text = "没有要搜索的书名"
            return
        }
        lifecycleScope.launch {
            BookOpener.openByTitle(this@SearchActivity, key, "", object : BookOpener.Callback {
                override fun onSearching(text: String) = show(text)

                override fun onSuccess(book: Book) {
                    show("已加入书架：《${book.name}》")
                    runOnUiThread { BookOpener.startReading(this@SearchActivity, book) }
                }

                override fun onFail(reason: String) = show(reason)
            })
        }
    }

    fun viewModel(): SearchViewModel = viewModel

    fun binding(): Binding = binding

    fun searchView(): SearchView = searchView

    /** The typed key changed: the help list shows the history keywords containing it. */
    fun onKeyChanged(key: String) {
        val matches = KeywordHistory.matching(key)
        binding.inputHelpView.text = matches.joinToString("\n")
        setHistoryVisible(matches.isNotEmpty())
    }

    fun setHistoryVisible(visible: Boolean) {
        binding.inputHelpView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The callbacks come from a background thread; the status line is set on the main thread. */
    private fun show(text: String) {
        runOnUiThread { status.text = text }
    }
}
