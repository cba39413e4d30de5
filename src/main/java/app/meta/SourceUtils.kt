package app.meta

import app.mcp.ExploreContainerParser
import app.mcp.ExploreMode
import app.mcp.McpExploreInput
import io.legado.app.data.appDb
import io.legado.app.data.entities.ExploreContainer
import kinds.exploreKinds

/** Turns a parsed discovery-container request into the container to save, against its stored source. */
object SourceUtils {

    /**
     * The container of [input] with its source's name filled in and its kinds as the mode says: DYNAMIC keeps
     * none (the explore page loads the source's kinds each time), ALL takes all the source's kinds with an
     * address, SELECTED the given ones, each found among the source's kinds (ExploreContainerParser.findKind).
     */
    suspend fun exploreSource(request: Any?): ExploreContainer {
        val input = request as McpExploreInput
        val container = input.container
        val source = appDb.bookSourceDao.getBookSource(container.sourceUrl)
            ?: throw IllegalArgumentException("未找到书源:" + container.sourceUrl)
        val named = container.copy(sourceName = container.sourceName.ifBlank { source.bookSourceName })
        if (input.mode == ExploreMode.DYNAMIC) return named
        val kinds = ArrayList(source.exploreKinds().filter { !it.url.isNullOrBlank() })
        if (kinds.isEmpty()) throw IllegalArgumentException("书源没有可用的发现分类:" + source.bookSourceName)
        if (input.mode == ExploreMode.ALL) {
            return named.copy(kindTitles = kinds.joinToString(",") { it.title }, kindUrls = kinds.joinToString(",") { it.url!! })
        }
        if (named.kindTitles.isNotBlank()) {
            val titles = ExploreContainerParser.DELIMITER_PATTERN.split(named.kindTitles).map { it.trim() }.filter { it.isNotEmpty() }
            val urls = ExploreContainerParser.DELIMITER_PATTERN.split(named.kindUrls).map { it.trim() }
            val found = titles.mapIndexed { i, title -> ExploreContainerParser.findKind(title, urls.getOrNull(i).orEmpty(), kinds) }
            return named.copy(kindTitles = found.joinToString(",") { it.title }, kindUrls = found.joinToString(",") { it.url.orEmpty() })
        }
        val kind = ExploreContainerParser.findKind(named.kindTitle, named.kindUrl, kinds)
        return named.copy(kindTitle = kind.title, kindUrl = kind.url.orEmpty())
    }
}
