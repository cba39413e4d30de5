package io.legado.app.data.entities

/** Stored cookies of one address, row of the `cookies` table, keyed by [url]. */
data class Cookie(
    var url: String = "",
    var cookie: String = "",
)
