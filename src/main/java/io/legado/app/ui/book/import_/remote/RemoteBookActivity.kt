package io.legado.app.ui.book.import_.remote

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.parse.FileUtils
import io.legado.app.ui.book.info.BookInfoViewModel
import io.legado.app.ui.widget.anima.RefreshProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import webdav.WebDav
import java.io.File

/**
 * The remote (WebDAV) books screen as app.dispatch2.AwaitDeferredCoroutine 16 uses it: its loading bar and
 * [RemoteBookViewModel.addToBookshelf]; and as ui/owner/AwaitDeferredCoroutine 2 uses it: a remote book that is
 * already on the bookshelf opens in the reader. Nothing in the tree opens it (the manifest does not name it).
 */
class RemoteBookActivity : AppCompatActivity() {
    companion object {
        /** The request code of the screen's results. */
        const val stable = 0
    }

    fun openRemoteBook(remoteBook: io.legado.app.model.remote.RemoteBook) {
        val book = io.legado.app.data.appDb.bookDao.getBook(remoteBook.path) ?: return
        startActivity(android.content.Intent(this, io.legado.app.ui.book.read.ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl))
    }

    class Binding(context: Context) {
        val refreshProgressBar = RefreshProgressBar(context)
    }

    val binding by lazy { Binding(this) }
    val viewModel by lazy { RemoteBookViewModel(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.refreshProgressBar)
    }
}

/** Adds remote books to the shelf: each file is downloaded from the WebDAV folder ("webDavUrl") and imported as a local book. */
class RemoteBookViewModel(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun addToBookshelf(books: Set<WebDav.Entry>, finally: () -> Unit) = scope.launch {
        try {
            val base = FileUtils.getPrefString(context, "webDavUrl", "")!!.trimEnd('/')
            val dir = File(context.filesDir, "books").apply { mkdirs() }
            for (book in books) {
                val target = File(dir, book.name)
                target.writeBytes(WebDav("$base/${book.name}").download())
                BookInfoViewModel(context).importLocalFile(target)
            }
        } finally {
            withContext(Dispatchers.Main) { finally() }
        }
    }
}
