package io.legado.app.feed

/**
 * One book-list topic, as listed in assets/topics_ok.json or a remote topic file. The topic_id
 * opens its detail (FeedApi.topicDetail); a blank card_tips shows a fixed label instead.
 */
data class TopicItem(
    val topic_id: String = "",
    val title: String = "",
    val card_tips: String = "",
    val content: String = ""
)
