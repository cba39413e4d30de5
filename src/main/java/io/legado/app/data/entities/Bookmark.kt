package io.legado.app.data.entities

/** A bookmark, row of the `bookmarks` table, keyed by its creation [time]. */
data class Bookmark(
    var time: Long = System.currentTimeMillis(),
    var bookName: String = "",
    var bookAuthor: String = "",
    var chapterIndex: Int = 0,
    var chapterPos: Int = 0,
    var chapterName: String = "",
    var bookText: String = "",
    var content: String = "",
)
