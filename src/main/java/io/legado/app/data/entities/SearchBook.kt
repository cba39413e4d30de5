package io.legado.app.data.entities

/**
 * A search hit, row of the `searchBooks` table, keyed by [bookUrl]. The constructor order is
 * the one the search-book readers build it with.
 */
data class SearchBook(
    var bookUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var type: Int = 0,
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var wordCount: String? = null,
    var latestChapterTitle: String? = null,
    var tocUrl: String = "",
    var time: Long = System.currentTimeMillis(),
    var variable: String? = null,
    var originOrder: Int = 0,
    var chapterWordCountText: String? = null,
    var chapterWordCount: Int = 0,
    /** Milliseconds the source took to answer; negative when unknown. */
    var respondTime: Int = -1,
) : SearchBookContract {

    /** The page HTML the hit was parsed from, kept until the hit is stored. Not stored. */
    @Transient
    var htmlData: String? = null

    /** Drops [htmlData], so a stored or listed hit does not hold the page. */
    fun releaseHtmlData() {
        htmlData = null
    }

    /** Every source this book was found in, its own [origin] first. Not stored. */
    @delegate:Transient
    val origins: LinkedHashSet<String> by lazy { linkedSetOf(origin) }

    /** The latest chapter's title as the lists show it: empty when the source gave none. */
    fun getDisplayLastChapterTitle(): String = latestChapterTitle.orEmpty()

    /** The shelf book for this hit, with the fields both kinds share. */
    fun toBook(): Book = Book(
        bookUrl = bookUrl,
        tocUrl = tocUrl,
        origin = origin,
        originName = originName,
        name = name,
        author = author,
        coverUrl = coverUrl,
        type = type,
    )
}
