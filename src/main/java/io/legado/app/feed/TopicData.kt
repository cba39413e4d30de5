/*
 * Carries a topic's optional title, content and count; book_rank_list defaults to an empty list.
 */
package io.legado.app.feed

data class TopicData(
    val title: String? = null,
    val content: String? = null,
    val subscribe_booklist_cnt: Int? = null,
    val book_rank_list: List<TopicBook> = emptyList()
)
