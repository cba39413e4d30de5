package io.legado.app.data.entities

/** Reading progress of a book as the web API and progress sync exchange it. */
data class BookProgress(
    var name: String = "",
    var author: String = "",
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = 0L,
    var durChapterTitle: String? = null,
)
