// A chapter's text from its book source, as app/legado/tasks/LoginCoroutine.loadBookSource asks for it.
package webbook

import app.booksource.BookContentHelper
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSourceContract

object ContentFetcher {
    /**
     * The text of [chapter] through the book-source engine; [nextChapterUrl] (blank: none) is never
     * taken for one of its pages, and with [needSave] the text is kept as the chapter's cached copy.
     */
    suspend fun getContent(
        source: BookSourceContract,
        book: Book,
        chapter: BookChapter,
        nextChapterUrl: String,
        needSave: Boolean,
    ): String = BookContentHelper.getContent(source, book, chapter, nextChapterUrl.ifBlank { null }, needSave)
}
