package app.autotask

import app.core.DebugSession
import app.rss2.RssLoader
import io.legado.app.data.entities.RssSource

/**
 * The one source-debug channel. An RSS debug fetch hands its steps, as lines, to its [DebugListener]
 * (state 1 a step, -1 the error that ended it, 1000 the end); a source-script session that holds the
 * channel collects the debug log (the app log's entries while it runs), keyed by the source being debugged.
 */
object DebugChannelManager {
    @Volatile
    var listener: DebugListener? = null

    @Volatile
    @JvmStatic
    var activeSession: DebugSession? = null

    @Volatile
    @JvmStatic
    var busy = false

    /** Where the session's lines also go as they are written (an MCP call streaming them), or null. */
    @Volatile
    var stream: kotlinx.coroutines.channels.SendChannel<String>? = null

    @Volatile
    var sourceKey: String? = null
        private set

    /** Fetches the RSS source as the article screen does (its sorts, the first sort's first page, the first article's content by its content rule), telling each step. */
    suspend fun debugRss(source: RssSource, listener: DebugListener) {
        this.listener = listener
        RssLoader.log = { this.listener?.onEvent(1, it) }
        try {
            listener.onEvent(1, "⇒ debugging ${source.sourceName} ${source.sourceUrl}")
            val sorts = RssLoader.sorts(source)
            listener.onEvent(1, "⇒ sorts: " + sorts.joinToString { "${it.first}::${it.second}" })
            val (name, url) = sorts.first()
            val (articles, _) = RssLoader.loadSource(name, url, source, 1)
            val first = articles.firstOrNull()
            if (first != null && !source.ruleContent.isNullOrBlank()) RssLoader.loadArticle(first, source.ruleContent!!, source)
            listener.onEvent(1000, "⇒ done")
        } catch (e: Exception) {
            listener.onEvent(-1, "⇒ error: ${e.localizedMessage ?: e}")
        } finally {
            RssLoader.log = null
        }
    }

    /** Opens the channel for the source with [key]. */
    fun begin(key: String) {
        sourceKey = key
        busy = true
    }

    /** Adds a line to the active session's log, if a session holds the channel. */
    @JvmStatic
    fun log(message: String) {
        val session = activeSession ?: return
        synchronized(session.buffer) { session.buffer.append(message).append('\n') }
        stream?.trySend(message)
    }

    /** Frees the channel; [clearSession] also lets go of its session. */
    @JvmStatic
    fun close(clearSession: Boolean) {
        busy = false
        sourceKey = null
        if (clearSession) activeSession = null
    }

    /** Stops telling the listener and frees the channel; [clear] also forgets the listener and the session. */
    @JvmStatic
    fun cancel(clear: Boolean) {
        RssLoader.log = null
        if (clear) listener = null
        close(clear)
    }
}
