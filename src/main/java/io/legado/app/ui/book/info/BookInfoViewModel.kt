package io.legado.app.ui.book.info

import android.content.Context
import android.net.Uri
import bookfile.FileEntry
import okhttp3.OkHttpClient
import okhttp3.Request
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import java.io.File
import java.io.FileNotFoundException
import io.ArchiveExtractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The book details screen's work off the main thread: downloading the files a book offers, and
 * importing a book file that the user picked
 * by name out of an archive (the archive's content Uri and the entry's file name).
 */
class BookInfoViewModel(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Copies the entry [fileName] of the zip, rar or 7z archive at [archiveUri] (through io/ArchiveExtractor) into the app's books folder,
     * stores it as a local book on the shelf, and hands that book to [success] on the main thread.
     */
    fun importBookFile(archiveUri: Uri, fileName: String, success: ((Book) -> Unit)?): Job = scope.launch {
        val book = importFromArchive(archiveUri, fileName)
        withContext(Dispatchers.Main) { success?.invoke(book) }
    }

    /**
     * Downloads [file] into the app's cache. A book file is then stored on the shelf and the book
     * handed to [success]; an archive's local Uri is handed to [success] so that a file can be
     * picked from it. Both on the main thread.
     */
    fun openFile(file: FileEntry, success: ((Any) -> Unit)?): Job = scope.launch {
        val dir = File(context.cacheDir, "download").apply { mkdirs() }
        val target = File(dir, file.name.substringAfterLast('/'))
        OkHttpClient().newCall(Request.Builder().url(file.url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for ${file.url}")
            target.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        val result: Any = if (file.isBookFile) importLocalFile(target) else Uri.fromFile(target)
        withContext(Dispatchers.Main) { success?.invoke(result) }
    }

    /** Stores a book file that is on this device on the shelf, as a local book. */
    fun importLocalFile(file: File): Book {
        val books = File(context.getExternalFilesDir(null) ?: context.filesDir, "books").apply { mkdirs() }
        val target = if (file.parentFile == books) file else File(books, file.name).also { file.copyTo(it, overwrite = true) }
        val now = System.currentTimeMillis()
        val book = Book(
            bookUrl = Uri.fromFile(target).toString(),
            origin = "loc_book",
            originName = target.name,
            name = target.name.substringBeforeLast('.'),
            latestChapterTime = now,
            durChapterTime = now,
        )
        appDb.bookDao.insert(book)
        return book
    }

    /**
     * The import itself: extracts the entry (an entry that would land outside the folder is refused), then
     * saves the book row (replacing one at that path).
     */
    fun importFromArchive(archiveUri: Uri, fileName: String): Book {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "books").apply { mkdirs() }
        val written = context.contentResolver.openFileDescriptor(archiveUri, "r").use { fd ->
            fd ?: throw FileNotFoundException(archiveUri.toString())
            ArchiveExtractor.INSTANCE.extractEntries(fd, dir) { it == fileName || (it as String).substringAfterLast('/') == fileName }
        }
        val target = written.firstOrNull() as File? ?: throw FileNotFoundException("$fileName in $archiveUri")
        val now = System.currentTimeMillis()
        val book = Book(
            bookUrl = Uri.fromFile(target).toString(),
            origin = "loc_book",
            originName = target.name,
            name = target.name.substringBeforeLast('.'),
            latestChapterTime = now,
            durChapterTime = now,
        )
        appDb.bookDao.insert(book)
        return book
    }
}
