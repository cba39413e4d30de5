package io.legado.app.data.entities

/** A starred RSS article, row of the `rssStars` table, keyed by [origin] and [link]; [group] is its favourites tab. */
data class RssStar @JvmOverloads constructor(
    var origin: String = "",
    var link: String = "",
    var title: String = "",
    var group: String = "",
    var pubDate: String? = null,
    var image: String? = null,
    var starTime: Long = 0L,
) {
    /** The entry's variables as JSON (a map of names to values), null for none. */
    var variable: String? = null

    companion object {
        /** The lazily read variable map of [rssstar] (ProviderSupplier kind 20): its variable JSON as a map; an empty one where it has none. */
        @JvmStatic
        fun computeLazyValue(entity: RssStar): HashMap<String, String> =
            entity.variable?.let { runCatching { app.parse.GsonProvider.gson.fromJson<HashMap<String, String>>(it, object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.type) }.getOrNull() }
                ?: HashMap()
    }
}
