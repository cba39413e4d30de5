/*
 * A category row in the form ContentAdapter displays it, with all fields non-null.
 */
package io.legado.app.feed

data class CategoryEntry(
    val name: String,
    val actionId: String,
    val bookCount: Int,
    val cover: String
)
