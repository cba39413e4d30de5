package io.legado.app.data.entities

/** A fetched RSS article, row of the `rssArticles` table, listed by [origin] and [sort] in [order]. */
data class RssArticle(
    var origin: String = "",
    var sort: String = "",
    var order: Long = 0L,
)
