package io.legado.app.data.entities

/** A stored cache entry, row of the `caches` table: a text [value] under its [key]. */
data class Cache(
    var key: String = "",
    var value: String? = null,
)
