package io.legado.app.data.entities

/** Reading time of one book on one device, row of the `readRecord` table. */
data class ReadRecord(
    var deviceId: String = "",
    var bookUrl: String = "",
    /** Total reading time in milliseconds. */
    var readTime: Long = 0L,
)
