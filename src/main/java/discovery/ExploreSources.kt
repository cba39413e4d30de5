package discovery

import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource

/**
 * The book sources the discovery pages list: enabled, with discovery on and a discovery URL, in
 * the sources' own order.
 */
object ExploreSources {

    fun load(): List<BookSource> = appDb.bookSourceDao.getAll().filter {
        it.enabled && it.enabledExplore && !it.exploreUrl.isNullOrBlank()
    }

    /** The sources whose name or group contains query, ignoring case; all of them for a blank query. */
    fun filter(sources: List<BookSource>, query: String?): List<BookSource> {
        val key = query?.trim().orEmpty()
        if (key.isEmpty()) return sources
        return sources.filter {
            it.bookSourceName.contains(key, ignoreCase = true) ||
                it.bookSourceGroup?.contains(key, ignoreCase = true) == true
        }
    }
}
