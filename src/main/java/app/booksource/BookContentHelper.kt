package app.booksource

import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook

/**
 * The book-source engine's entry points. Only the search that the feed (BookOpener,
 * FeedAggregator) calls is here so far: the rule engine that runs a source's search rule is not
 * in this tree yet, so a search finds no books.
 */
object BookContentHelper {

    /**
     * Searches [source] for [key] on [page]. [filter] is given each hit's name and author and
     * keeps the hits it accepts; [shouldStop] is given the number of hits kept so far and ends the
     * search when it answers true.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun searchBooks(
        source: BookSource,
        key: String,
        page: Int,
        filter: ((name: String, author: String) -> Boolean)? = null,
        shouldStop: (size: Int) -> Boolean = { false },
    ): List<SearchBook> = emptyList() // no search rule can run yet: nothing is fetched

    /**
     * Page [page] of the books listed at [exploreUrl] of [source]. Like [searchBooks], it needs
     * the rule engine that runs a source's explore rule, which is not in this tree yet.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun exploreBooks(source: BookSource, exploreUrl: String, page: Int): List<SearchBook> =
        emptyList() // no explore rule can run yet: nothing is fetched
}
