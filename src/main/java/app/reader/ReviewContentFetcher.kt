/*
 * Fetches reader text over the network through AnalyzeUrl and hands each response to a parser.
 * fetchReview looks up the chapter in the database by index and book URL, then resolves the rule's
 * summary URL against that chapter's URL. fetchContent requests the given URL and passes both the
 * requested URL and the final response URL to BookContentHelper. Both pass the caller's coroutine
 * context into AnalyzeUrl.
 */
package app.reader

import io.legado.app.data.appDb
import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSourceContract
import io.legado.app.data.entities.rule.ContentRule
import io.legado.app.data.entities.rule.ReviewRule
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.ui.book.read.ReadBookActivity
import kotlin.coroutines.coroutineContext
import app.booksource.BookContentHelper

/**
 * Loads review summaries ([ReviewRule]) and chapter content ([ContentRule])
 * for the reader.
 */
class ReviewContentFetcher {
    /**
     * Review summary of the chapter at [chapterIndex]; null when the chapter
     * is missing, is a volume, or the rule has no summary url.
     */
    suspend fun fetchReview(
        book: Book,
        chapterIndex: Int,
        rule: ReviewRule,
        source: BaseSource?,
        activity: ReadBookActivity?,
    ): String? {
        val chapterDao = appDb.chapterDao
        // The lookup uses the chapter index together with the book URL, so a chapter from another
        // book at the same index is never matched.
        val chapter = chapterDao.getLocationBookConfig(chapterIndex, book.bookUrl) ?: return null
        if (chapter.isVolume) return null
        val ruleUrl = rule.reviewSummaryUrl?.takeIf { !it.isBlank() } ?: return null
        val analyzeUrl = AnalyzeUrl(
            ruleUrl,
            baseUrl = chapter.url,
            source = source,
            ruleData = book,
            chapter = chapter,
            coroutineContext = coroutineContext,
        )
        // The body may be null here and is passed unchanged to parseReviewSummary, together with
        // the URL as AnalyzeUrl built it.
        val res = analyzeUrl.getStrResponseAwait().body
        return ReadBookActivity.parseReviewSummary(
            res, rule, source, book, chapter, analyzeUrl.url, coroutineContext
        )
    }

    /**
     * Downloads [url] and parses it as the content of [chapter].
     */
    suspend fun fetchContent(
        url: String,
        source: BookSourceContract,
        book: Book,
        contentRule: ContentRule,
        chapter: BookChapter,
        nextChapterUrl: String?,
    ): Result<String> {
        val analyzeUrl = AnalyzeUrl(
            url,
            source = source,
            ruleData = book,
            coroutineContext = coroutineContext,
        )
        val response = analyzeUrl.getStrResponseAwait()
        // After a redirect the response URL can differ from url, so both are passed to the parser.
        val redirectUrl = response.url
        // A null body throws NullPointerException here instead of producing a failed Result.
        val body = response.body!!
        return BookContentHelper.parseContent(
            book, url, redirectUrl, body, contentRule,
            chapter, source, nextChapterUrl, false, false
        )
    }
}
