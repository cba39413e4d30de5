package io.legado.app.feed

/**
 * The topic-detail reply; a missing data object means no detail.
 */
data class TopicDetailResp(
    val data: TopicData? = null
)
