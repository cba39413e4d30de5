package io.legado.app.ui.book.info

import android.content.Context
import android.net.Uri
import app.booksource.BookContentHelper
import bookfile.FileEntry
import chapter.ChapterHelper
import com.moread.reader.R
import io.legado.app.data.entities.BookChapter
import livedata.LiveValue
import okhttp3.Request
import uj.okHttpClient
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import java.io.File
import java.io.FileNotFoundException
import io.ArchiveExtractor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The book details screen's work off the main thread: the book's info and chapter list loaded from
 * its source, putting it on the shelf, moving it to another source; downloading the files a book
 * offers, and importing a book file that the user picked by name out of an archive (the archive's
 * content Uri and the entry's file name). Results are posted to the screen's values.
 */
class BookInfoViewModel(private val context: Context) {
    /** Its work runs off the main thread; a failure (a file that does not download, say) shows as the screen's error line. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> errorData.post(e.localizedMessage ?: e.toString()) })
    val bookData = LiveValue<Book>()
    val chapterListData = LiveValue<List<BookChapter>>()
    val inBookshelf = LiveValue<Boolean>()
    val errorData = LiveValue<String>()

    /** Shows [book] (its shelf copy when it is on the shelf), then loads its info and chapters. */
    fun initData(book: Book): Job = scope.launch {
        val shelfBook = appDb.bookDao.getBook(book.bookUrl)
        inBookshelf.post(shelfBook != null)
        val current = shelfBook ?: book
        bookData.post(current)
        loadBookInfo(current)
    }

    /** Fills [book] from its source's info page and lists its chapters; a shelf book keeps its name and author and is saved. */
    suspend fun loadBookInfo(book: Book) {
        val source = appDb.bookSourceDao.getBookSource(book.origin)
        if (source == null) {
            errorData.post(context.getString(R.string.error_no_source, book.origin))
            return
        }
        try {
            val stored = appDb.bookDao.getBook(book.bookUrl)
            BookContentHelper.getBookInfo(source, book)
            stored?.let { book.name = it.name; book.author = it.author }
            bookData.post(book)
            val toc = BookContentHelper.getChapterList(source, book).getOrThrow()
            book.totalChapterNum = toc.size
            if (stored != null) appDb.bookDao.update(book)
            chapterListData.post(toc)
        } catch (e: Exception) {
            errorData.post(e.localizedMessage ?: e.toString())
        }
    }

    /** Shows the shelf copy of the shown book again (the edit screen saved it), keeping the source's intro and files. */
    fun upBook(): Job = scope.launch {
        val shown = bookData.value ?: return@launch
        appDb.bookDao.getBook(shown.bookUrl)?.let { it.intro = shown.intro; it.downloadUrls = shown.downloadUrls; bookData.post(it) }
    }

    /** Puts [book] on the shelf, then runs [success] on the main thread. */
    fun addToBookshelf(book: Book, success: (() -> Unit)?): Job = scope.launch {
        appDb.bookDao.insert(book)
        inBookshelf.post(true)
        withContext(Dispatchers.Main) { success?.invoke() }
    }

    /**
     * The book now reads from another source: [book] as that source gives it (with [toc]) keeps
     * the reading position (the chapter of the same title, through [ChapterHelper]) and replaces the
     * old book, on the shelf too when the old one was there (whose position counts).
     */
    fun changeTo(book: Book, toc: List<BookChapter>): Job = scope.launch {
        val old = bookData.value?.let { appDb.bookDao.getBook(it.bookUrl) ?: it }
        if (old != null) {
            val oldToc = chapterListData.value.orEmpty()
            book.durChapterIndex = ChapterHelper.findIndex(old.durChapterIndex, oldToc.size, 0, toc,
                oldToc.getOrNull(old.durChapterIndex)?.title)
            book.durChapterTime = old.durChapterTime
            book.order = old.order
            if (appDb.bookDao.getBook(old.bookUrl) != null) {
                appDb.bookDao.delete(old)
                appDb.bookDao.insert(book)
            }
        }
        book.totalChapterNum = toc.size
        bookData.post(book)
        chapterListData.post(toc)
    }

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
        okHttpClient.newCall(Request.Builder().url(file.url).build()).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for ${file.url}")
            target.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        val result: Any = if (file.isBookFile) importLocalFile(target) else Uri.fromFile(target)
        withContext(Dispatchers.Main) { success?.invoke(result) }
    }

    /** [openFile] as app.dispatch2.AwaitDeferredCoroutine names it (a web file the app cannot read: its downloaded Uri). */
    fun applyUpdate(file: FileEntry, success: ((Any) -> Unit)?): Job = openFile(file, success)

    /**
     * Takes the shown book off the shelf; a local book's file goes too when [deleteOriginal]. Then [success] runs on
     * the main thread.
     */
    fun deleteBook(deleteOriginal: Boolean, success: (() -> Unit)?): Job = scope.launch {
        bookData.value?.let { book ->
            appDb.bookDao.delete(book)
            if (deleteOriginal && books.BookExtensions.isLocal(book)) File(Uri.parse(book.bookUrl).path ?: book.bookUrl).delete()
        }
        inBookshelf.post(false)
        withContext(Dispatchers.Main) { success?.invoke() }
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
