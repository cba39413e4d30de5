package io.legado.app.feed

/**
 * The intro inside a topic's content JSON: data holds HTML, null when absent.
 */
data class TopicSkeleton(
    val data: String? = null
)
