package searchui

import io.legado.app.exception.NoStackTraceException
import java.util.ArrayList

/**
 * What a book search reports, in order: its start, each batch of results, the progress over the
 * sources, and either its finish (whether nothing was found, whether more pages may follow) or its
 * cancellation (with the error that stopped it, if any). It also gives the scope to search in.
 */
interface SearchCallback {
    fun getSearchScope(): SearchScope

    fun onSearchStart()

    fun onSearchSuccess(list: ArrayList<*>?)

    fun onSearchProgress(finished: Int, total: Int)

    fun onSearchFinish(isEmpty: Boolean, hasMore: Boolean)

    fun onSearchCancel(e: NoStackTraceException?)
}
