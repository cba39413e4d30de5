package io.legado.app.data.entities

/** A read-record row as the read-record list shows it. */
data class ReadRecordShow(
    var bookName: String = "",
)
