// The main screen's view model: the owner its background tasks run under (app.dialog.CoroutineUtils.execute).
package io.legado.app.ui.main

import app.booksource.BookContentHelper
import app.dialog.CoroutineUtils
import books.BookExtensions
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

class MainViewModel {
    /** The context its background work runs in. */
    val ioContext: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO
    val taskContext: kotlin.coroutines.CoroutineContext get() = ioContext

    /** Updates the TOCs of [books] from their sources in the background (the bookshelf's pull to refresh). */
    fun upToc(books: List<Book>) {
        CoroutineUtils.execute(this, null, null, { books.forEach { upTocNow(it) } }, 31)
    }

    /**
     * Loads [book]'s TOC from its source and saves the chapter count and latest chapter it finds (the time
     * of the latest chapter when there are more chapters than before). A local book, a book whose source is
     * gone and a failed load change nothing.
     */
    suspend fun upTocNow(book: Book) {
        if (BookExtensions.isLocal(book)) return
        val source = appDb.bookSourceDao.getBookSource(book.origin) ?: return
        val chapters = BookContentHelper.getChapterList(source, book).getOrNull() ?: return
        // The stored row is updated, so changes made meanwhile (such as its group) stay.
        val stored = appDb.bookDao.getBook(book.bookUrl) ?: return
        val now = System.currentTimeMillis()
        if (chapters.size > stored.totalChapterNum) stored.latestChapterTime = now
        stored.totalChapterNum = chapters.size
        stored.latestChapterTitle = chapters.lastOrNull()?.title
        stored.lastCheckTime = now
        appDb.bookDao.update(stored)
    }
}
