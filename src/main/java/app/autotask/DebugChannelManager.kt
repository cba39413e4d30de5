package app.autotask

import app.rss2.RssLoader
import io.legado.app.data.entities.RssSource

/**
 * The source debug channel: runs one debug fetch at a time and hands its steps, as lines, to its
 * [DebugListener] (state 1 a step, -1 the error that ended it, 1000 the end).
 */
object DebugChannelManager {
    @Volatile
    var listener: DebugListener? = null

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
            if (first != null && !source.ruleContent.isNullOrBlank()) RssLoader.loadArticle(source, first.link)
            listener.onEvent(1000, "⇒ done")
        } catch (e: Exception) {
            listener.onEvent(-1, "⇒ error: ${e.localizedMessage ?: e}")
        } finally {
            RssLoader.log = null
        }
    }

    /** Stops telling the listener; [clear] also forgets it. */
    @JvmStatic
    fun cancel(clear: Boolean) {
        RssLoader.log = null
        if (clear) listener = null
    }
}
