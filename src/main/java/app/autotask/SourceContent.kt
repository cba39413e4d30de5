package app.autotask

import app.booksource.BookContentHelper
import app.booksource.ChapterContentTask
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import kotlinx.coroutines.runBlocking
import nj.ChapterContentService

/** The book-source engine's calls as the reading session makes them, off the main thread. */
object SourceContent {
    /** The book's chapter list from its source. */
    @JvmStatic
    fun chapterList(source: BookSource, book: Book): List<BookChapter> =
        runBlocking { BookContentHelper.getChapterList(source, book).getOrThrow() }

    /** The chapter's text from the chapter cache, else from the book's source, then saved to the cache. */
    @JvmStatic
    fun content(source: BookSource, book: Book, chapter: BookChapter, nextChapterUrl: String?): String =
        ChapterContentService.getContent(book, chapter) ?: runBlocking {
            BookContentHelper.getContent(source, book, chapter, nextChapterUrl).also { ChapterContentTask()(source, book, chapter, it) }
        }
}
