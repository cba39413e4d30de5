package io.legado.app.data.entities

/** A read mark of an RSS article, row of the `rssReadRecords` table, keyed by the article's link ([record]). */
data class RssReadRecord(
    var record: String = "",
)
