// The RSS source manager's search (app/bridge/DispatchHolder): shows the sources whose name or URL holds the key (all for a blank key).
package rsssource

import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import io.legado.app.ui.rss.source.manage.RssSourceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RssSourceBlock(
    private val kind: Int,
    private val activity: RssSourceActivity,
    private val key: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val text = key?.trim().orEmpty()
        val sources = withContext(Dispatchers.IO) { appDb.rssSourceDao.getAll() as List<RssSource> }
            .filter { text.isEmpty() || it.sourceName.contains(text) || it.sourceUrl.contains(text) }
        activity.adapter.items.clear()
        activity.adapter.items.addAll(sources)
        activity.adapter.notifyDataSetChanged()
    }
}
