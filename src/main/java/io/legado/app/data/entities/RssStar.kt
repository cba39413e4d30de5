package io.legado.app.data.entities

/** A starred RSS article, row of the `rssStars` table, keyed by [origin] and [link]; [group] is its favourites tab. */
data class RssStar @JvmOverloads constructor(
    var origin: String = "",
    var link: String = "",
    var title: String = "",
    var group: String = "",
    var pubDate: String? = null,
    var image: String? = null,
    var starTime: Long = 0L,
)
