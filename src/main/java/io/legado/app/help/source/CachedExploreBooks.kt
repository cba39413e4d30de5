package io.legado.app.help.source

import io.legado.app.data.entities.SearchBook

/**
 * An explore card's cached books as stored (JSON): when they were saved, the page reached and the
 * books. books is null when the stored JSON had none.
 */
data class CachedExploreBooks(
    val saveTime: Long = 0L,
    val page: Int = 1,
    val books: List<SearchBook>? = null
)
