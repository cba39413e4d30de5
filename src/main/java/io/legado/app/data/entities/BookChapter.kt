package io.legado.app.data.entities

/** One entry of a book's table of contents, row of the `chapters` table, keyed by book and index. */
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var bookUrl: String = "",
    var index: Int = 0,
    /** A volume heading rather than a readable chapter. */
    var isVolume: Boolean = false,
) {
    /** The entry's variables as JSON (a map of names to values), null for none. */
    var variable: String? = null

    companion object {
        /** The lazily read variable map of [bookchapter] (ProviderSupplier kind 17): its variable JSON as a map; an empty one where it has none. */
        @JvmStatic
        fun computeLazyValue(entity: BookChapter): HashMap<String, String> =
            entity.variable?.let { runCatching { app.parse.GsonProvider.gson.fromJson<HashMap<String, String>>(it, object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.type) }.getOrNull() }
                ?: HashMap()
    }
}
