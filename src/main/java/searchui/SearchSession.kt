package searchui

import app.booksource.BookContentHelper
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.exception.NoStackTraceException
import java.util.concurrent.atomic.AtomicReference
import app.core.TypedHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import search.BookSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive

/**
 * One book search at a time over the enabled sources of the callback's scope. [keyState] holds the
 * key being searched (null when none); [stop] cancels the running search.
 */
class SearchSession(private val scope: CoroutineScope) {
    val keyState = AtomicReference<String?>(null)
    var callback: SearchCallback? = null
    private var job: Job? = null

    /**
     * Searches page 1 of each source in turn for [key], reporting to the callback. Each hit goes
     * through the search holder (saved; no filter key, as the sources matched the key), and each
     * batch the holder emits reaches the callback as the results so far.
     */
    fun start(key: String) {
        stop()
        keyState.set(key)
        val callback = callback ?: return
        // One thread: the holder's list only grows between the collector's copies of it.
        job = scope.launch(Dispatchers.IO.limitedParallelism(1)) {
            callback.onSearchStart()
            val searchScope = callback.getSearchScope()
            val groups = searchScope.groups()
            val urls = searchScope.sourceUrls()
            val sources = appDb.bookSourceDao.getAll().filter { source ->
                source.enabled && (searchScope.isAll() || sourceGroups(source).any { it in groups } || source.bookSourceUrl in urls)
            }
            try {
                var found = 0
                callbackFlow<Array<List<*>>> {
                    val holder = TypedHolder(30, BookSearch(""), this)
                    holder.emitBooks()
                    sources.forEachIndexed { index, source ->
                        // A source whose site fails gives no hits; the others still run.
                        val books = runCatching { BookContentHelper.searchBooks(source, key, 1) }.getOrDefault(emptyList())
                        ensureActive()
                        books.forEach(holder::offerBook)
                        callback.onSearchProgress(index + 1, sources.size)
                    }
                    close()
                    awaitClose()
                }.collect { batch ->
                    found = batch[0].size
                    callback.onSearchSuccess(ArrayList(batch[0]))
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
