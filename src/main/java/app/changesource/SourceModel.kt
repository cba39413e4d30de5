// The change-source dialog's work: the book's copies on the user's enabled sources, with their
// scores and response times, and moving the book to one of them.
package app.changesource

import app.booksource.BookContentHelper
import app.config.AppConfig
import app.core.TypedHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import search.BookSearch

/**
 * Searches each enabled source for [book]'s name and keeps the hits of the same name (and author,
 * when the book has one). Each kept hit carries its source's response time, and, when the
 * extra-info setting is on, its latest chapter from the source's TOC.
 */
class SourceModel(val book: Book) {

    /**
     * The candidates so far, after each hit: the search holder saves each one and emits the list,
     * given out best score first, then in the sources' order.
     */
    fun candidates(): Flow<List<SearchBook>> = callbackFlow<Array<List<*>>> {
        val holder = TypedHolder(30, BookSearch(""), this)
        holder.emitBooks()
        iterateSources(holder)
        close()
        awaitClose()
    }.map { batch ->
        @Suppress("UNCHECKED_CAST")
        (batch[0] as List<SearchBook>).sortedWith(compareByDescending<SearchBook> { score(it) }.thenBy { it.originOrder })
    }.flowOn(Dispatchers.IO.limitedParallelism(1)) // the holder's list only grows between copies

    /** Searches the enabled sources in turn, offering the book's copies to [holder]. */
    suspend fun iterateSources(holder: TypedHolder) {
        for (source in appDb.bookSourceDao.getAll().filter { it.enabled }) {
            val start = System.currentTimeMillis()
            val hits = runCatching { BookContentHelper.searchBooks(source, book.name, 1) }.getOrDefault(emptyList())
            currentCoroutineContext().ensureActive()
            val respondTime = (System.currentTimeMillis() - start).toInt()
            for (hit in hits) {
                if (hit.name != book.name || (book.author.isNotEmpty() && hit.author != book.author)) continue
                hit.respondTime = respondTime
                hit.originOrder = source.customOrder
                if (AppConfig.isShowExtraInfo()) checkSource(source, hit)
                holder.offerBook(hit)
            }
        }
    }

    /** Fills [hit]'s latest chapter from its info and TOC; a source that fails leaves it as found. */
    suspend fun checkSource(source: BookSource, hit: SearchBook) {
        runCatching {
            val copy = BookContentHelper.getBookInfo(source, hit.toBook())
            hit.latestChapterTitle = BookContentHelper.getChapterList(source, copy).getOrThrow().lastOrNull()?.title
        }
    }

    /** [book] (a hit's copy) as [source] gives it, with that source's chapters. */
    suspend fun switchSource(book: Book, source: BookSource): Triple<BookSource, Book, List<BookChapter>> {
        val newBook = BookContentHelper.getBookInfo(source, book)
        return Triple(source, newBook, BookContentHelper.getChapterList(source, newBook).getOrThrow())
    }

    fun score(hit: SearchBook): Int = scores[scoreKey(hit)] ?: 0

    fun setScore(hit: SearchBook, score: Int) {
        scores[scoreKey(hit)] = score
    }

    private fun scoreKey(hit: SearchBook) = "${hit.origin}|${hit.name}|${hit.author}"

    /** Moves [hit]'s source before (top) or after all others in the sources' order. */
    fun moveSource(hit: SearchBook, top: Boolean) {
        val sources = appDb.bookSourceDao.getAll()
        val source = sources.firstOrNull { it.bookSourceUrl == hit.origin } ?: return
        source.customOrder = if (top) sources.minOf { it.customOrder } - 1 else sources.maxOf { it.customOrder } + 1
        hit.originOrder = source.customOrder
        appDb.bookSourceDao.insert(source)
    }

    /** Turns [hit]'s source off for searches. */
    fun disableSource(hit: SearchBook) {
        val source = appDb.bookSourceDao.getBookSource(hit.origin) ?: return
        source.enabled = false
        appDb.bookSourceDao.insert(source)
    }

    companion object {
        /** The user's ratings of the sources' copies of a book in this run (1 good, -1 bad). */
        private val scores = HashMap<String, Int>()
    }
}
