/*
 * Wraps an optional TopicSkeleton, which is null when absent, its default.
 */
package io.legado.app.feed

data class TopicContentNode(
    val skeleton: TopicSkeleton? = null
)
