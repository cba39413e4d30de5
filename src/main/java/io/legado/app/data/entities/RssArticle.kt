package io.legado.app.data.entities

/** A fetched RSS article, row of the `rssArticles` table, listed by [origin] and [sort] in [order]. */
data class RssArticle @JvmOverloads constructor(
    var origin: String = "",
    var sort: String = "",
    var order: Long = 0L,
    var title: String = "",
    var link: String = "",
    var pubDate: String? = null,
    var description: String? = null,
    var image: String? = null,
)
