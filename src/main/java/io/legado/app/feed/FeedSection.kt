/*
 * Groups feed books under one titled section with a numeric type.
 */
package io.legado.app.feed

data class FeedSection(
    val title: String,
    val type: Int,
    val books: List<FeedBook>,
)
