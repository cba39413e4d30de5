package io.legado.app.data.entities

/** A configured remote server, row of the `servers` table. */
data class Server(
    /** Stored as the constant's name. */
    var type: TYPE = TYPE.WEBDAV,
) {
    enum class TYPE {
        WEBDAV,
    }
}
