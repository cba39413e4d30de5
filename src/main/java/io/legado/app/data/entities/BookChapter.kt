package io.legado.app.data.entities

/** One entry of a book's table of contents, row of the `chapters` table, keyed by book and index. */
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var bookUrl: String = "",
    var index: Int = 0,
    /** A volume heading rather than a readable chapter. */
    var isVolume: Boolean = false,
)
