/*
 * Two suspend helpers fetch chapter data from a book source. chapterListFlow searches for the
 * book, then loads the chapter list, then fetches the content of the last-read chapter, and only
 * then emits the book with its chapters. Any failure ends it silently unless the coroutine was
 * cancelled. readChapterContent looks up a stored chapter by index, requests bookTag relative to
 * that chapter's url, and parses the response with the review rule. It returns null for a missing
 * chapter or a volume entry.
 */
package app.book.content

import ej.AppContext
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ReviewRule
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.ui.book.read.ReadBookActivity
import app.booksource.BookContentHelper
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<Book, List<BookChapter>>>.chapterListFlow(
    source: BookSource, bookTag: String, extra: String,
) {
    try {
        val book = BookContentHelper.searchBook(source, bookTag, extra).getOrThrow()
        // Book info is requested only when the search result has an empty tocUrl.
        if (book.tocUrl.isEmpty()) BookContentHelper.getBookInfo(source, book)
        val chapters = BookContentHelper.getChapterList(source, book).getOrThrow()
        // 找到目标章节（上次阅读位置）
        val durIndex = book.durChapterIndex
        // An empty chapter list makes first() throw, which the catch below swallows, so nothing is
        // emitted.
        val target = if (durIndex in chapters.indices) chapters[durIndex] else chapters.first()
        // 下一章地址：按目标章节序号取，越界则取末章
        val nextIndex = target.index + 1
        // The next index comes from target.index, not list position. With five chapters and target
        // index 4, index 5 is out of range, so the last chapter's url is used.
        val nextUrl = if (nextIndex in chapters.indices) chapters[nextIndex].url else chapters.last().url
        BookContentHelper.getContent(source, book, target, nextUrl)
        emit(Pair(book, chapters))
    } catch (e: Throwable) {
        // This rethrows only if the coroutine is cancelled. Other errors end the flow with no
        // emission.
        coroutineContext.ensureActive()
    }
}

internal suspend fun CoroutineScope.readChapterContent(
    book: Book,
    chapterIdx: Int,
    bookTag: String,
    bookSource: BookSource,
    reviewRule: ReviewRule,
): String? {
    val bookChapter = AppContext.appDatabase().chapterDao().getChapter(chapterIdx, book.bookUrl)
        ?: return null
    // Volume entries return null without any network request.
    if (bookChapter.isVolume) return null
    val analyzeUrl = AnalyzeUrl(
        mUrl = bookTag,
        baseUrl = bookChapter.url,
        source = bookSource,
        ruleData = book,
        chapter = bookChapter,
        coroutineContext = coroutineContext,
    )
    val body = analyzeUrl.getStrResponseAwait().body
    return ReadBookActivity.parseReviewSummary(
        body,
        reviewRule,
        bookSource,
        book,
        bookChapter,
        analyzeUrl.url,
        coroutineContext,
    )
}
