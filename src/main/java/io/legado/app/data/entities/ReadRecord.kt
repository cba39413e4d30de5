package io.legado.app.data.entities

/** Reading time of one book on one device, row of the `readRecord` table. */
data class ReadRecord(
    var deviceId: String = "",
    var bookUrl: String = "",
    /** Total reading time in milliseconds. */
    var readTime: Long = 0L,
) {
    /**
     * This stored record joined with [other], a record of the same device and book that is about
     * to be saved (for instance one restored from a backup): the longer of the two reading times
     * is kept, so saving the same record twice does not count its time twice. Null when [other]
     * belongs to another device or book, and so cannot be merged with this one.
     */
    fun merge(other: ReadRecord): ReadRecord? {
        if (other.deviceId != deviceId || other.bookUrl != bookUrl) return null
        return copy(readTime = maxOf(readTime, other.readTime))
    }
}
