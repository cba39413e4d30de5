package io.legado.app.ui.book.import_.remote

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.AwaitDeferredCoroutine
import app.reader.text.WebDavConfig
import app.utils.toastOnUi
import app.ui.binding.ImportBookItemBinding
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.model.remote.RemoteBook
import io.legado.app.ui.widget.anima.RefreshProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The remote (WebDAV) books screen, opened from the bookshelf's menu: the books of the remote book folder
 * (WebDavConfig, the "webDavUrl" setting), each with its status (new, or on the shelf), or the folder's error. A
 * tap on a new book adds it to the shelf as app.dispatch2.AwaitDeferredCoroutine 16 does, with its loading bar and
 * [RemoteBookViewModel.addToBookshelf]; a tap on a book on the shelf opens it in the reader, as
 * ui/owner/AwaitDeferredCoroutine 2 does.
 */
class RemoteBookActivity : AppCompatActivity() {
    companion object {
        /** The request code of the screen's results. */
        const val stable = 0
    }

    private val books = ArrayList<RemoteBook>()

    fun openRemoteBook(remoteBook: RemoteBook) {
        val book = viewModel.shelfBook(remoteBook) ?: return
        startActivity(android.content.Intent(this, io.legado.app.ui.book.read.ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl))
    }

    class Binding(val root: View) {
        val refreshProgressBar: RefreshProgressBar = root.requireViewById(R.id.refresh_progress_bar)
        val tvEmptyMsg: TextView = root.requireViewById(R.id.tv_empty_msg)
        val recyclerView: RecyclerView = root.requireViewById(R.id.recycler_view)
    }

    val binding by lazy { Binding(layoutInflater.inflate(R.layout.activity_remote_book, null)) }
    val viewModel by lazy { RemoteBookViewModel(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = BookAdapter()
        binding.refreshProgressBar.setAutoLoading(true)
        viewModel.loadRemoteBooks { result ->
            binding.refreshProgressBar.setAutoLoading(false)
            books.addAll(result.getOrDefault(emptyList()))
            binding.tvEmptyMsg.text = result.exceptionOrNull()?.localizedMessage ?: getString(R.string.remote_book_empty)
            binding.tvEmptyMsg.visibility = if (books.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    private inner class BookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImportBookItemBinding.inflate(layoutInflater, parent).root) {}

        override fun getItemCount() = books.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val book = books[position]
            holder.itemView.requireViewById<View>(R.id.cb_select).visibility = View.GONE
            holder.itemView.requireViewById<TextView>(R.id.tv_name).text = book.filename
            holder.itemView.requireViewById<TextView>(R.id.tv_tag)
                .setText(if (viewModel.shelfBook(book) != null) R.string.import_status_exist else R.string.import_status_new)
            holder.itemView.setOnClickListener {
                if (viewModel.shelfBook(book) != null) {
                    ui.owner.AwaitDeferredCoroutine(2, this@RemoteBookActivity, book).invoke()
                } else {
                    AwaitDeferredCoroutine(16, this@RemoteBookActivity, book).invoke(null)
                }
            }
        }
    }
}

/**
 * The remote books screen's work off the main thread: listing the remote book folder, and adding its books to the
 * shelf: each file is downloaded into the app's books folder (WebDavConfig) and shelved as a remote book, its origin
 * "webDav::" and its address, its bookUrl the file's path, the time it last changed kept as lastCheckTime (what
 * app/mcp/SourceTaskLambda.refreshBook compares and downloads again as the reader opens it).
 */
class RemoteBookViewModel(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The shelf's book of [remoteBook], or null while it is not on the shelf. */
    fun shelfBook(remoteBook: RemoteBook): Book? = appDb.bookDao.getBook(WebDavConfig.localFile(remoteBook.filename).path)

    /** Hands the folder's books, or why they can't be listed, to [done] on the main thread. */
    fun loadRemoteBooks(done: (Result<List<RemoteBook>>) -> Unit) = scope.launch {
        val result = runCatching { checkNotNull(WebDavConfig.bookWebDav) { "webDav没有配置" }.getRemoteBookList() }
        withContext(Dispatchers.Main) { done(result) }
    }

    fun addToBookshelf(books: Set<RemoteBook>, finally: () -> Unit) = scope.launch {
        try {
            val webDav = checkNotNull(WebDavConfig.bookWebDav) { "webDav没有配置" }
            for (remote in books) {
                val path = webDav.downloadRemoteBook(WebDavConfig.RemoteBookFile(remote.filename, remote.lastModify)).path!!
                val now = System.currentTimeMillis()
                appDb.bookDao.insert(Book(bookUrl = path, origin = "webDav::${remote.path}", originName = remote.filename,
                    name = remote.filename.substringBeforeLast('.'), latestChapterTime = now, durChapterTime = now,
                    lastCheckTime = remote.lastModify))
            }
        } catch (e: Exception) {
            context.toastOnUi(e.localizedMessage)
        } finally {
            withContext(Dispatchers.Main) { finally() }
        }
    }
}
