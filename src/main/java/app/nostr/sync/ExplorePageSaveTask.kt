package app.nostr.sync

import app.cache.ExploreBookCache
import app.parse.GsonProvider
import io.legado.app.help.source.CachedExploreBooks
import io.legado.app.data.entities.SearchBook
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves a card's loaded page (its books, page and time) to the card's book cache, as JSON. */
class ExplorePageSaveTask(
    private val id: Long,
    private val saveTime: Long,
    private val page: Int,
    private val books: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val cached = CachedExploreBooks(saveTime, page, books as List<SearchBook>)
        ExploreBookCache.cache.put(id.toString(), GsonProvider.gson.toJson(cached))
    }
}
