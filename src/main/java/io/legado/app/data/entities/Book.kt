package io.legado.app.data.entities

/** A book on the shelf, row of the `books` table, keyed by [bookUrl]. */
data class Book(
    var bookUrl: String = "",
    var tocUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var coverUrl: String? = null,
    /** Bit flags; see [isType]. */
    var type: Int = 0,
    var durChapterIndex: Int = 0,
    var durChapterTime: Long = 0L,
    var latestChapterTime: Long = 0L,
    var totalChapterNum: Int = 0,
    var order: Int = 0,
    var lastCheckTime: Long = 0L,
    var syncTime: Long = 0L,
) {
    /** The book's intro from its source; not stored in the table yet. */
    var intro: String? = null

    /** The book's kinds, latest chapter title and word count as its source's info page gives them; not stored. */
    var kind: String? = null
    var latestChapterTitle: String? = null
    var wordCount: String? = null

    /** The addresses of the files the book's info page offers (its source's downloadUrls rule); not stored. */
    var downloadUrls: List<String>? = null

    /** The intro the user wrote for the book (stored); shown instead of [intro] when set. */
    var customIntro: String? = null

    /** The shelf groups the book is in: a mask of BookGroup ids (0: none). The books table stores it and latestChapterTitle. */
    var group: Long = 0L

    /** The cover the user picked (stored); shown instead of [coverUrl] when set. */
    var customCoverUrl: String? = null

    /** The cover to show: the user's own, else the source's. */
    fun getDisplayCover(): String? = if (customCoverUrl.isNullOrEmpty()) coverUrl else customCoverUrl

    /** The intro to show: the user's own, else the source's. */
    fun getDisplayIntro(): String? = if (customIntro.isNullOrEmpty()) intro else customIntro

    /** True when any bit of [flag] is set in [type]. */
    fun isType(flag: Int): Boolean = (type and flag) != 0

    companion object {
        /** The shelf's stored copy of [book] (same bookUrl), else [book] itself. */
        @JvmStatic
        fun resolve(book: Book): Book = io.legado.app.data.appDb.bookDao.getBook(book.bookUrl) ?: book
    }
}
