// The pull-to-refresh of a source's explore page (a suspend CoroutineScope.() -> Unit): drops the page's cached books
// of that source, so the page loads them again.
package app.update

import app.parse.RequestParams
import kotlinx.coroutines.CoroutineScope

class ExploreRefreshTask(private val viewModel: Any?, private val sourceUrl: String?, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sourceUrl != null) RequestParams.requestParams(14, "explore").remove(sourceUrl)
    }
}
