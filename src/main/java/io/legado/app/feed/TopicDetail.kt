/*
 * Bundles a topic's title, content, tips and FeedBook list, all required and non-null.
 */
package io.legado.app.feed

data class TopicDetail(
    val title: String,
    val content: String,
    val tips: String,
    val books: List<FeedBook>
)
