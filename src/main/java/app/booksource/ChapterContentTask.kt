package app.booksource

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourceContract
import nj.ChapterContentService
import app.context.AppContextHolder
import app.mcp.SourceTaskLambda
import app.parse.FileUtils

class ChapterContentTask {
    suspend operator fun invoke(contract: BookSourceContract, book: Book, chapter: BookChapter, extra: String) {
        // the contract must be a BookSource; the cast throws otherwise
        contract as BookSource
        // Runs only after the cast succeeds, so nothing is saved for a contract that is not a
        // BookSource.
        ChapterContentService.saveContent(book, chapter, extra)
        // The chapter's pictures are cached beside it, as many at once as the thread count setting allows; pictures that
        // fail to load leave the saved text as it is.
        runCatching { SourceTaskLambda.chapterFlow(chapter, extra, FileUtils.getPrefInt(AppContextHolder.get(), 16, "threadCount"), contract, book) }
    }
}
