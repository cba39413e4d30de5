// The screen that runs a book source's rules step by step for the source named by the extra "key",
// and shows a log line for each step.
package io.legado.app.ui.book.source.debug

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.booksource.BookContentHelper
import app.ui.binding.SourceDebugBinding
import base.BaseActivity
import binding.ViewHolder
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.epub.Wrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A key typed (or a help line tapped) starts a run: a plain word searches, an absolute URL opens a
 * book's info, "++url" a TOC, "--url" a chapter, "title::url" an explore page. Each run goes on
 * from the first book through info, TOC and the first chapter, logging each step with its time.
 */
open class BookSourceDebugActivity : BaseActivity() {

    override val binding: SourceDebugBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SourceDebugBinding.inflate(layoutInflater)
    }

    /** The log lines shown. */
    val logs = ArrayList<String>()
    private var source: BookSource? = null
    private var job: Job? = null
    private val startTime get() = System.currentTimeMillis()
    private var runStart = 0L

    private val adapter = object : RecyclerView.Adapter<BindingViewHolder>() {
        override fun getItemCount() = logs.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val text = TextView(parent.context)
            return BindingViewHolder(ViewHolder { text })
        }
        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            (holder.itemView as TextView).text = logs[position]
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        source = intent.getStringExtra("key")?.let { appDb.bookSourceDao.getBookSource(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.loadingView.hide()
        // a submit clears the focus, hides the help and starts a run (app/epub/Wrapper)
        searchView.setOnQueryTextListener(Wrapper(this, 0))
        val source = source ?: return
        binding.myText.text = "我的"
        binding.xtText.text = "系统"
        source.exploreUrl?.lineSequence()?.firstOrNull { it.isNotBlank() }?.let {
            binding.fxText.text = if (it.contains("::")) it else "${getString(R.string.explore)}::$it"
        }
        binding.infoText.text = source.bookSourceUrl
        listOf(binding.myText, binding.xtText, binding.fxText, binding.infoText, binding.tocText, binding.contentText).forEach { help ->
            help.setOnClickListener { searchView.setQuery(help.text, true) }
        }
    }

    val searchView: SearchView get() = binding.rootView.requireViewById(R.id.search_view)

    fun setHelpVisible(visible: Boolean) {
        binding.helpView.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** Adds a log line (shown with the time since the run began); state 1000 ends the run, -1 is a failure. */
    fun showDebugMessage(msg: String, state: Int) {
        val time = SimpleDateFormat("[mm:ss.SSS]", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(startTime - runStart))
        logs.add("$time $msg")
        adapter.notifyItemInserted(logs.size - 1)
        if (state == 1000 || state == -1) binding.loadingView.hide()
    }

    /** Runs the source's rules from [key] on. */
    /** A scanned key starts a run as a typed one does. */
    fun startSearch(key: String) = startDebug(key)

    fun startDebug(key: String) {
        val source = source ?: return
        job?.cancel()
        logs.clear()
        adapter.notifyDataSetChanged()
        binding.helpView.visibility = android.view.View.GONE
        binding.loadingView.show()
        runStart = System.currentTimeMillis()
        job = lifecycleScope.launch {
            try {
                val book = Book().apply { origin = source.bookSourceUrl; originName = source.bookSourceName }
                when {
                    key.startsWith("++") -> { book.tocUrl = key.substring(2); book.bookUrl = book.tocUrl; toc(source, book) }
                    key.startsWith("--") -> { book.bookUrl = key.substring(2); content(source, book, key.substring(2), key.substring(2)) }
                    key.contains("::") -> {
                        showDebugMessage("︾ explore ${key.substringBefore("::")}", 1)
                        list(source, BookContentHelper.exploreBooks(source, key.substringAfter("::"), 1))
                    }
                    key.startsWith("http://") || key.startsWith("https://") -> { book.bookUrl = key; info(source, book) }
                    else -> {
                        showDebugMessage("︾ search $key", 1)
                        list(source, BookContentHelper.searchBooks(source, key, 1))
                    }
                }
                showDebugMessage("✓ debug finished", 1000)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                showDebugMessage("✗ ${e.localizedMessage ?: e}", -1)
            }
        }
    }

    private suspend fun list(source: BookSource, books: List<io.legado.app.data.entities.SearchBook>) {
        showDebugMessage("◇ books found: ${books.size}", 1)
        books.forEach { showDebugMessage("└ ${it.name} / ${it.author} → ${it.bookUrl}", 1) }
        val first = books.firstOrNull() ?: throw IllegalStateException("no book in the list")
        info(source, first.toBook())
    }

    private suspend fun info(source: BookSource, book: Book) {
        showDebugMessage("︾ book info ${book.bookUrl}", 1)
        BookContentHelper.getBookInfo(source, book)
        showDebugMessage("└ name: ${book.name}", 1)
        showDebugMessage("└ author: ${book.author}", 1)
        showDebugMessage("└ kind: ${book.kind}", 1)
        showDebugMessage("└ intro: ${book.intro}", 1)
        showDebugMessage("└ TOC url: ${book.tocUrl}", 1)
        toc(source, book)
    }

    private suspend fun toc(source: BookSource, book: Book) {
        showDebugMessage("︾ TOC ${book.tocUrl}", 1)
        val chapters = BookContentHelper.getChapterList(source, book).getOrThrow()
        showDebugMessage("◇ chapters: ${chapters.size}", 1)
        chapters.take(10).forEach { showDebugMessage("└ ${it.title} → ${it.url}", 1) }
        val first = chapters.firstOrNull { !it.isVolume } ?: return
        content(source, book, first.url, first.title)
    }

    private suspend fun content(source: BookSource, book: Book, url: String, title: String) {
        showDebugMessage("︾ content $url", 1)
        val chapter = io.legado.app.data.entities.BookChapter().apply { this.url = url; this.title = title; bookUrl = book.bookUrl }
        val text = BookContentHelper.getContent(source, book, chapter)
        showDebugMessage("└ ${chapter.title}", 1)
        showDebugMessage("└ ${text.take(200)}", 1)
    }

    companion object {
        /** Read by the compiled caller (app/epub/Wrapper's search case) only to make sure the class is initialised. */
        @JvmField
        var counter = 0
    }
}
