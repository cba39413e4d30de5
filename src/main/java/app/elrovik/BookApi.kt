package app.elrovik

import app.booksource.BookContentHelper
import app.lambdas.BookUrlQuery
import androidx.room.util.DBUtil
import com.google.gson.Gson
import io.legado.app.api.ReturnData
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookProgress
import kotlinx.coroutines.flow.first

/** The book part of the web API: the bookshelf, a book's chapters and a chapter's text, and saving progress. */
object BookApi {

    suspend fun getBookshelf(): ReturnData {
        val books = appDb.bookDao.flowAll().first()
        return if (books.isEmpty()) ReturnData().setErrorMsg("还没有添加小说") else ReturnData().setData(books)
    }

    private fun chapters(bookUrl: String): List<BookChapter> =
        @Suppress("UNCHECKED_CAST")
        (DBUtil.performBlocking(appDb, true, false, BookUrlQuery(bookUrl, 13)) as List<BookChapter>)

    /** The book's chapters: those stored, else its source's table of contents. */
    suspend fun handleBook(bookUrl: String?): ReturnData {
        val book = bookUrl?.let { appDb.bookDao.getBook(it) } ?: return ReturnData().setErrorMsg("未找到书籍")
        return runCatching { ReturnData().setData(loadChapters(book)) }
            .getOrElse { ReturnData().setErrorMsg(it.localizedMessage ?: it.toString()) }
    }

    private suspend fun loadChapters(book: Book): List<BookChapter> = chapters(book.bookUrl).ifEmpty {
        val source = appDb.bookSourceDao.getBookSource(book.origin) ?: error("未找到书源")
        BookContentHelper.getChapterList(source, book).getOrThrow()
    }

    /** The text of the book's chapter [index], read from its source. */
    suspend fun getBookContent(bookUrl: String?, index: Int?): ReturnData {
        val book = bookUrl?.let { appDb.bookDao.getBook(it) } ?: return ReturnData().setErrorMsg("未找到书籍")
        return runCatching {
            val list = loadChapters(book)
            val chapter = list.firstOrNull { it.index == index } ?: error("未找到章节")
            val source = appDb.bookSourceDao.getBookSource(book.origin) ?: error("未找到书源")
            val next = list.firstOrNull { it.index > chapter.index && !it.isVolume }?.url
            ReturnData().setData(BookContentHelper.getContent(source, book, chapter, next))
        }.getOrElse { ReturnData().setErrorMsg(it.localizedMessage ?: it.toString()) }
    }

    /** Saves the progress (JSON of a BookProgress) to the shelf's book of that name and author. */
    suspend fun handleBookProgress(json: String): ReturnData {
        val progress = runCatching { Gson().fromJson(json, BookProgress::class.java) }.getOrNull()
            ?: return ReturnData().setErrorMsg("格式不对")
        val book = appDb.bookDao.flowAll().first().firstOrNull { it.name == progress.name && it.author == progress.author }
            ?: return ReturnData().setErrorMsg("未找到书籍")
        book.durChapterIndex = progress.durChapterIndex
        book.durChapterTime = progress.durChapterTime
        DispatchSupplier(book, 0).invoke()
        appDb.bookDao.update(book)
        return ReturnData().setData("")
    }
}
