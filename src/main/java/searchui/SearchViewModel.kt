package searchui

import android.content.Context
import app.delegate.DelegatingWrapper
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import livedata.LiveValue

/**
 * The book search screen's state: the results, whether a search runs, whether the last one found
 * nothing, its progress over the sources and whether more pages may follow. [searchSession] runs
 * the searches; its callback posts into these values.
 */
class SearchViewModel(private val context: Context) : CoroutineScope by MainScope() {
    val searchResults = LiveValue<ArrayList<*>?>()
    val searching = LiveValue<Boolean>()
    val emptyResult = LiveValue<Boolean>()
    val progress = LiveValue<Pair<Int, Int>>()
    var hasMore = false
    var searchScope = SearchScope()
    var lastSearchKey = ""
    val searchSession = SearchSession(this).also { it.callback = DelegatingWrapper(this, 22) }

    fun appContext(): Context = context.applicationContext ?: context

    /** Starts a search for [key], unless it is the key last searched. */
    fun search(key: String) {
        if (key.isEmpty() || key == lastSearchKey) return
        lastSearchKey = key
        searchSession.start(key)
    }
}
