package app.booksource

import app.log.AppLog
import app.query.SourceRule
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourceContract
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.rule.BookInfoRule
import io.legado.app.data.entities.rule.ContentRule
import io.legado.app.data.entities.rule.TocRule
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.http.StrResponse
import io.legado.app.model.analyzeRule.AnalyzeRule
import io.legado.app.model.analyzeRule.AnalyzeUrl
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import nj.ChapterContentService

/**
 * The book-source engine: a source's search, explore, book info, TOC and content rules run over
 * the pages its site answers (through [AnalyzeUrl] and [AnalyzeRule]).
 */
object BookContentHelper {

    /**
     * Searches [source] for [key] on [page]. [filter] is given each hit's name and author and
     * keeps the hits it accepts; [shouldStop] is given the number of hits kept so far and ends the
     * search when it answers true. A failed request or a rule that finds nothing gives no hits.
     */
    suspend fun searchBooks(
        source: BookSource,
        key: String,
        page: Int,
        filter: ((name: String, author: String) -> Boolean)? = null,
        shouldStop: (size: Int) -> Boolean = { false },
    ): List<SearchBook> {
        val searchUrl = source.searchUrl?.takeIf { it.isNotBlank() } ?: return emptyList()
        val rule = source.ruleSearch ?: return emptyList()
        return listOrEmpty(source) {
            resolveChapter(source, AnalyzeUrl(searchUrl, key, page, source.bookSourceUrl, source), rule, filter, shouldStop)
        }
    }

    /**
     * Page [page] of the books listed at [exploreUrl] of [source], those [filter] keeps (by name and
     * author); read with its search rule when it has no explore rule. A failed request throws.
     */
    suspend fun exploreBooks(
        source: BookSource,
        exploreUrl: String,
        page: Int,
        filter: ((name: String, author: String) -> Boolean)? = null,
    ): List<SearchBook> {
        val rule = source.ruleExplore?.takeIf { !it.bookList.isNullOrBlank() } ?: source.ruleSearch ?: return emptyList()
        return resolveChapter(source, AnalyzeUrl(exploreUrl, null, page, source.bookSourceUrl, source), rule, filter) { false }
    }

    /** [exploreBooks] as an explore request (app/legado/tasks/ExploreTask 5) asks for it, through its [filter]. */
    suspend fun fetchExplore(source: BookSource, exploreUrl: String, page: Int, filter: FilterPredicate): List<SearchBook> =
        exploreBooks(source, exploreUrl, page) { name, author -> filter.invoke(name, author) as Boolean }

    /** The first book of [source] named [name] (by [author] when given), as a shelf book. */
    @JvmName("requestText")
    suspend fun searchBook(source: BookSource, name: String, author: String): Result<Book> {
        val hit = searchBooks(source, name, 1, { n, a -> n == name && (author.isEmpty() || a == author) }) { it > 0 }
        return hit.firstOrNull()?.let { Result.success(it.toBook()) }
            ?: Result.failure(NoStackTraceException("${source.bookSourceName}: 没有找到《$name》"))
    }

    /**
     * Fills [book]'s info (name, author, intro, cover, TOC address, files offered…) from its page on [contract]; with
     * [fromCache] a book that holds its info already (its TOC address) is given back without a request.
     */
    @JvmName("loadBookInfo")
    suspend fun getBookInfo(contract: BookSourceContract, book: Book, fromCache: Boolean = false): Book {
        if (fromCache && book.tocUrl.isNotEmpty()) return book
        val source = contract as BookSource
        val rule = source.ruleBookInfo ?: BookInfoRule()
        val res = fetch(AnalyzeUrl(book.bookUrl, baseUrl = source.bookSourceUrl, source = source, ruleData = book))
        val analyzeRule = AnalyzeRule(book, source).setContent(res.body, res.url)
        rule.init?.takeIf { it.isNotBlank() }?.let { analyzeRule.setContent(analyzeRule.getElements(it).firstOrNull()) }
        analyzeRule.getString(rule.name).trim().takeIf { it.isNotEmpty() }?.let { book.name = it }
        analyzeRule.getString(rule.author).trim().takeIf { it.isNotEmpty() }?.let { book.author = it }
        analyzeRule.getString(rule.intro).takeIf { it.isNotEmpty() }?.let { book.intro = it }
        analyzeRule.getString(rule.kind).takeIf { it.isNotEmpty() }?.let { book.kind = it }
        analyzeRule.getString(rule.lastChapter).takeIf { it.isNotEmpty() }?.let { book.latestChapterTitle = it }
        analyzeRule.getString(rule.wordCount).takeIf { it.isNotEmpty() }?.let { book.wordCount = it }
        analyzeRule.getString(rule.coverUrl, true).takeIf { it.isNotEmpty() }?.let { book.coverUrl = it }
        book.tocUrl = analyzeRule.getString(rule.tocUrl, true).ifEmpty { res.url }
        book.downloadUrls = analyzeRule.getStringList(rule.downloadUrls, true).ifEmpty { null }
        return book
    }

    /**
     * Every chapter of [book]'s TOC on [source], indexed 0..n-1: a single next-page address is
     * followed page by page, several are fetched at once. An empty TOC is a failure. With [fromCache]
     * the book's info is read first unless it holds it ([getBookInfo]).
     */
    @JvmName("loadBookToc")
    suspend fun getChapterList(contract: BookSourceContract, book: Book, fromCache: Boolean = false): Result<List<BookChapter>> = resultOf {
        if (fromCache) getBookInfo(contract, book, true)
        val source = contract as BookSource
        val rule = source.ruleToc ?: TocRule()
        val tocUrl = book.tocUrl.ifEmpty { book.bookUrl }
        val first = tocPage(source, book, rule, tocUrl)
        val chapters = ArrayList(first.first)
        val seen = hashSetOf(tocUrl, first.third)
        val next = first.second.filter { it !in seen }
        if (next.size == 1) {
            var url: String? = next[0]
            while (url != null && seen.add(url)) {
                val page = tocPage(source, book, rule, url)
                chapters += page.first
                url = page.second.firstOrNull { it !in seen }
            }
        } else if (next.size > 1) {
            collectSources(source, book, rule, next, chapters)
        }
        if (chapters.isEmpty()) throw NoStackTraceException("${source.bookSourceName}: 目录为空")
        chapters.forEachIndexed { index, chapter -> chapter.index = index }
        book.totalChapterNum = chapters.size
        chapters
    }

    /** The chapters of the TOC pages at [urls], fetched at once, added to [chapters] in their order. */
    suspend fun collectSources(contract: BookSourceContract, book: Book, rule: TocRule, urls: List<String>, chapters: ArrayList<BookChapter>) {
        coroutineScope {
            urls.map { async(Dispatchers.IO) { tocPage(contract as BookSource, book, rule, it).first } }.awaitAll()
        }.forEach { chapters += it }
    }

    /**
     * The text of [chapter], its further pages joined; [nextChapterUrl] is never taken for one of them.
     * With [needSave] the text is kept as the chapter's cached copy ([ChapterContentService]).
     */
    @JvmName("loadChapterContent")
    suspend fun getContent(
        contract: BookSourceContract, book: Book, chapter: BookChapter, nextChapterUrl: String? = null, needSave: Boolean = false,
    ): String {
        val source = contract as BookSource
        val res = fetch(AnalyzeUrl(chapter.url, baseUrl = book.tocUrl.ifEmpty { source.bookSourceUrl },
            source = source, ruleData = book, chapter = chapter))
        return buildChapterList(book, chapter.url, res.url, res.body.orEmpty(), chapter, source, nextChapterUrl, needSave)
    }

    /** [parseContent] with [contract]'s own content rule; a failure is thrown. */
    suspend fun buildChapterList(
        book: Book, url: String, redirectUrl: String, body: String, chapter: BookChapter,
        contract: BookSourceContract, nextChapterUrl: String?, needSave: Boolean,
    ): String = parseContent(book, url, redirectUrl, body, (contract as BookSource).ruleContent ?: ContentRule(),
        chapter, contract, nextChapterUrl, false, needSave).getOrThrow()

    /**
     * Reads the content of [chapter] from [body] (fetched from [url], answered by [redirectUrl]) and its next pages;
     * with [needSave] the text is kept as the chapter's cached copy ([ChapterContentService]). [printLog] is of no use here.
     */
    suspend fun parseContent(
        book: Book, url: String, redirectUrl: String, body: String, rule: ContentRule, chapter: BookChapter,
        contract: BookSourceContract, nextChapterUrl: String?, printLog: Boolean, needSave: Boolean,
    ): Result<String> = resultOf {
        val source = contract as BookSource
        val seen = hashSetOf(url, redirectUrl, nextChapterUrl.orEmpty())
        val first = contentPage(source, book, chapter, rule, body, redirectUrl)
        val parts = arrayListOf(first.first)
        val next = first.second.filter { it !in seen }
        if (next.size == 1) {
            var page: String? = next[0]
            while (page != null && seen.add(page)) {
                val res = fetch(AnalyzeUrl(page, baseUrl = redirectUrl, source = source, ruleData = book, chapter = chapter))
                val content = contentPage(source, book, chapter, rule, res.body.orEmpty(), res.url)
                parts += content.first
                page = content.second.firstOrNull { it !in seen }
            }
        } else if (next.size > 1) {
            coroutineScope {
                next.map {
                    async(Dispatchers.IO) {
                        val res = fetch(AnalyzeUrl(it, baseUrl = redirectUrl, source = source, ruleData = book, chapter = chapter))
                        contentPage(source, book, chapter, rule, res.body.orEmpty(), res.url).first
                    }
                }.awaitAll()
            }.forEach { parts += it }
        }
        var text = parts.filter { it.isNotBlank() }.joinToString("\n")
        if (!rule.replaceRegex.isNullOrBlank()) {
            text = AnalyzeRule(book, source).setContent(text).getString(rule.replaceRegex)
        }
        if (text.isBlank()) throw NoStackTraceException("${source.bookSourceName}: 正文为空")
        if (needSave) ChapterContentService.saveContent(book, chapter, text)
        text
    }

    /**
     * The books listed at [analyzeUrl], read with [rule]: those [filter] keeps (by name and author), until
     * [shouldStop] answers true for the number kept.
     */
    suspend fun resolveChapter(
        contract: BookSourceContract, analyzeUrl: AnalyzeUrl, rule: SourceRule,
        filter: ((String, String) -> Boolean)?, shouldStop: (Int) -> Boolean,
    ): List<SearchBook> {
        val source = contract as BookSource
        val res = fetch(analyzeUrl)
        val books = ArrayList<SearchBook>()
        for (item in AnalyzeRule(null, source).setContent(res.body, res.url).getElements(rule.bookList)) {
            coroutineContext.ensureActive()
            val analyzeRule = AnalyzeRule(null, source).setContent(item, res.url)
            val book = SearchBook(
                bookUrl = analyzeRule.getString(rule.bookUrl, true).ifEmpty { res.url },
                origin = source.bookSourceUrl,
                originName = source.bookSourceName,
                type = source.bookSourceType,
                name = analyzeRule.getString(rule.name).trim(),
                author = analyzeRule.getString(rule.author).trim(),
                kind = analyzeRule.getString(rule.kind).ifEmpty { null },
                coverUrl = analyzeRule.getString(rule.coverUrl, true).ifEmpty { null },
                intro = analyzeRule.getString(rule.intro).ifEmpty { null },
                wordCount = analyzeRule.getString(rule.wordCount).ifEmpty { null },
                latestChapterTitle = analyzeRule.getString(rule.lastChapter).ifEmpty { null },
                originOrder = source.customOrder,
            )
            if (book.name.isEmpty() || filter?.invoke(book.name, book.author) == false) continue
            books += book
            if (shouldStop(books.size)) break
        }
        return books
    }

    /** One TOC page: its chapters, its next-page addresses and the address that answered. */
    internal suspend fun tocPage(source: BookSource, book: Book, rule: TocRule, url: String): Triple<List<BookChapter>, List<String>, String> {
        val res = fetch(AnalyzeUrl(url, baseUrl = book.bookUrl, source = source, ruleData = book))
        val analyzeRule = AnalyzeRule(book, source).setContent(res.body, res.url)
        val chapters = analyzeRule.getElements(rule.chapterList).map { item ->
            val itemRule = AnalyzeRule(book, source).setContent(item, res.url)
            BookChapter(
                url = itemRule.getString(rule.chapterUrl, true).ifEmpty { res.url },
                title = itemRule.getString(rule.chapterName).trim(),
                bookUrl = book.bookUrl,
                isVolume = itemRule.getString(rule.isVolume).let { it.isNotBlank() && it != "false" && it != "0" },
            )
        }.filter { it.title.isNotEmpty() }
        return Triple(chapters, analyzeRule.getStringList(rule.nextTocUrl, true), res.url)
    }

    /** One content page: its text and its next-page addresses. */
    internal fun contentPage(
        source: BookSource, book: Book, chapter: BookChapter, rule: ContentRule, body: String, url: String,
    ): Pair<String, List<String>> {
        val analyzeRule = AnalyzeRule(book, source).setContent(body, url)
        analyzeRule.chapter = chapter
        analyzeRule.getString(rule.title).trim().takeIf { it.isNotEmpty() }?.let { chapter.title = it }
        return analyzeRule.getString(rule.content) to analyzeRule.getStringList(rule.nextContentUrl, true)
    }

    /** The answer to [analyzeUrl]; an HTTP error status is a failure with its code. */
    internal suspend fun fetch(analyzeUrl: AnalyzeUrl): StrResponse {
        val res = analyzeUrl.getStrResponseAwait()
        if (!res.isSuccessful) throw NoStackTraceException("HTTP ${res.raw.code}: ${res.url}")
        return res
    }

    private suspend fun listOrEmpty(source: BookSource, block: suspend () -> List<SearchBook>): List<SearchBook> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.put("${source.bookSourceName}: ${e.message}", e)
            emptyList()
        }

    private suspend fun <T> resultOf(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
