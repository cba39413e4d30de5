package io.legado.app.data.entities

/**
 * A discovery container on the explore page, row of the `exploreContainers` table. [id] 0
 * means not stored yet; the table assigns one on insert. [kindTitles] and [kindUrls] list the
 * kept categories, comma separated and in the same order.
 */
data class ExploreContainer(
    var id: Long = 0L,
    var sourceUrl: String = "",
    var sourceName: String = "",
    var kindTitle: String = "",
    var kindUrl: String = "",
    var kindTitles: String = "",
    var kindUrls: String = "",
    /** Title chosen by the user; null when none was set. */
    var customTitle: String? = null,
    var style: Int = 0,
    var listCount: Int = 0,
    var sortOrder: Int = 0,
    var enabled: Boolean = true,
    var groupName: String = "",
) {
    /** The card's title as shown: the user's own title, else the kind's title, else the source's name. */
    val displayTitle: String
        get() = customTitle?.takeIf { it.isNotBlank() } ?: kindTitle.ifBlank { sourceName }

    /** Whether the container is in the group of a "group:<name>" tag ([groupName] lists its groups, comma separated). */
    fun hasGroup(tag: String): Boolean = tag.removePrefix("group:") in app.parse.AppUtils.split(groupName, filter.SourceFilter.separator)

    /** [copy] for callers that name the sort position customOrder. */
    fun copy(id: Long = this.id, customOrder: Int): ExploreContainer =
        copy(id = id, sortOrder = customOrder)
}
