package io.legado.app.data.entities

/** A starred RSS article, row of the `rssStars` table, keyed by [origin] and [link]. */
data class RssStar(
    var origin: String = "",
    var link: String = "",
    var title: String = "",
)
