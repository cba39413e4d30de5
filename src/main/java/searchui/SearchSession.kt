package searchui

import app.booksource.BookContentHelper
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.exception.NoStackTraceException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One book search at a time over the enabled sources of the callback's scope. [keyState] holds the
 * key being searched (null when none); [stop] cancels the running search.
 */
class SearchSession(private val scope: CoroutineScope) {
    val keyState = AtomicReference<String?>(null)
    var callback: SearchCallback? = null
    private var job: Job? = null

    /** Searches page 1 of each source in turn for [key], reporting to the callback. */
    fun start(key: String) {
        stop()
        keyState.set(key)
        val callback = callback ?: return
        job = scope.launch(Dispatchers.IO) {
            callback.onSearchStart()
            val groups = callback.getSearchScope().groups()
            val sources = appDb.bookSourceDao.getAll().filter { source ->
                source.enabled && (groups.isEmpty() || sourceGroups(source).any { it in groups })
            }
            var found = 0
            try {
                sources.forEachIndexed { index, source ->
                    val books = BookContentHelper.searchBooks(source, key, 1)
                    if (books.isNotEmpty()) {
                        found += books.size
                        callback.onSearchSuccess(ArrayList(books))
                    }
                    callback.onSearchProgress(index + 1, sources.size)
                }
                callback.onSearchFinish(found == 0, false)
            } catch (e: NoStackTraceException) {
                callback.onSearchCancel(e)
            }
        }
    }

    private fun sourceGroups(source: BookSource): List<String> =
        source.bookSourceGroup.orEmpty().split(",", ";").map { it.trim() }.filter { it.isNotEmpty() }

    /** Cancels the running search, if any; the callback hears the cancel. */
    fun stop() {
        val running = job ?: return
        job = null
        if (running.isActive) {
            running.cancel()
            callback?.onSearchCancel(null)
        }
    }
}
