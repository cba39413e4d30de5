package app.rss.debug

import app.autotask.DebugChannelManager
import io.legado.app.data.entities.RssSource
import kotlinx.coroutines.CoroutineScope

/** The debug run that RssSourceDebugAction starts (kind 0): the debug fetch of [source], told to [viewModel]. */
class RssSourceDebugStartBlock(
    private val viewModel: RssSourceDebugViewModel,
    private val source: RssSource,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        require(kind == 0) { "RssSourceDebugStartBlock kind $kind" }
        DebugChannelManager.debugRss(source, viewModel)
        return Unit
    }
}
