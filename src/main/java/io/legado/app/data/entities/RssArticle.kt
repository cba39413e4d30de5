package io.legado.app.data.entities

/** A fetched RSS article, row of the `rssArticles` table, listed by [origin] and [sort] in [order]. */
data class RssArticle @JvmOverloads constructor(
    var origin: String = "",
    var sort: String = "",
    var order: Long = 0L,
    var title: String = "",
    var link: String = "",
    var pubDate: String? = null,
    var description: String? = null,
    var image: String? = null,
) {
    /** The entry's variables as JSON (a map of names to values), null for none. */
    var variable: String? = null

    companion object {
        /** The lazily read variable map of [rssarticle] (ProviderSupplier kind 19): its variable JSON as a map; an empty one where it has none. */
        @JvmStatic
        fun computeLazyValue(entity: RssArticle): HashMap<String, String> =
            entity.variable?.let { runCatching { app.parse.GsonProvider.gson.fromJson<HashMap<String, String>>(it, object : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {}.type) }.getOrNull() }
                ?: HashMap()
    }
}
