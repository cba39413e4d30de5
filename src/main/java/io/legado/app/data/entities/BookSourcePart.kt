package io.legado.app.data.entities

/**
 * The list columns of a book source, row of the `book_sources_part` view over `book_sources`.
 * The constructor order is the column order the view is read in.
 */
data class BookSourcePart(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var customOrder: Int = 0,
    @set:JvmName("setEnabledValue")
    var enabled: Boolean = true,
    var enabledExplore: Boolean = true,
    var hasLoginUrl: Boolean = false,
    var lastUpdateTime: Long = 0L,
    var respondTime: Long = 0L,
    var weight: Int = 0,
    var hasExploreUrl: Boolean = false,
    var hasJs: Boolean = false,
) {
    /** The whole source, read from the database (null when it is gone). */
    fun getBookSource(): BookSource? = io.legado.app.data.appDb.bookSourceDao.getBookSource(bookSourceUrl)

    /** Same as assigning [enabled]; callers use the setter form. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
