/*
 * Holds one feed book entry; every field defaults to empty or zero, so sources that supply only
 * some fields still build an instance.
 */
package io.legado.app.feed

data class FeedBook(
    val title: String = "",
    val author: String = "",
    val cover: String = "",
    val img: String = "",
    val intro: String = "",
    val shortIntro: String = "",
    val bid: String = "",
    val catel2name: String = "",
    val catel3name: String = "",
    val recommendReason: String = "",
    val totalWords: Int = 0,
    val finished: Int = 0,
    val readCount: String = "",
) {
    constructor(title: String, author: String, coverUrl: String, intro: String) :
        this(title = title, author = author, cover = coverUrl, intro = intro)

    /**
     * Prefers img over cover, so cover is used only when img is blank; an img of only spaces falls
     * back to cover.
     */
    val coverUrl: String get() = if (img.isBlank()) cover else img
    val summary: String get() = if (intro.isBlank()) shortIntro else intro
}
