package app.mcp

import app.core.DebugSession
import io.legado.app.data.entities.BookSource
import io.legado.app.model.analyzeRule.AnalyzeUrl
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A debug session's page fetch (DebugSession.fetch): the address [url] of [source] (relative to the source's address,
 * its `{{key}}` is [key]) read as text, or null when it takes longer than [timeoutMillis]; the address and the
 * outcome go to the session's log.
 */
suspend fun debugFetch(session: DebugSession, source: BookSource?, url: String, key: String?, timeoutMillis: Long): String? {
    val analyzeUrl = AnalyzeUrl(url, key = key, baseUrl = source?.bookSourceUrl.orEmpty(), source = source)
    val res = withTimeoutOrNull(timeoutMillis) { analyzeUrl.getStrResponseAwait() }
    val line = "⇒ " + analyzeUrl.url + if (res == null) " (timed out after ${timeoutMillis}ms)" else " (${res.raw.code})"
    synchronized(session.buffer) { session.buffer.append(line).append('\n') }
    return res?.body
}
