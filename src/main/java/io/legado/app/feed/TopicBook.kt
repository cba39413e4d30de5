/*
 * Holds one ranked book of a topic; only book_name is non-null, defaulting to empty.
 */
package io.legado.app.feed

data class TopicBook(
    val book_name: String = "",
    val author: String? = null,
    val book_id: Long? = null,
    val thumb_url: String? = null,
    val abstract: String? = null,
    val read_cnt_text: String? = null
)
