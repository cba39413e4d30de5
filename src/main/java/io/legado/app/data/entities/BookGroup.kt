package io.legado.app.data.entities

/**
 * A bookshelf group, row of the `book_groups` table. [groupId] is a single bit, so a book's
 * groups fit in one mask.
 */
data class BookGroup(
    var groupId: Long = 0L,
    var groupName: String = "",
    var icon: String? = null,
    var order: Int = 0,
    var isDeferred: Boolean = false,
    var bookSort: Int = 0,
)
