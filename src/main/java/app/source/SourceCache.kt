// The explore kinds read from each book source, kept per source (its url and explore address): on
// disk in the app's "explore" cache and in memory.
package app.source

import app.parse.AppSettings
import io.legado.app.data.entities.BookSource
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

object SourceCache {
    /** Read by callers to make sure the object is initialised. */
    @JvmField
    val INSTANCE: Lazy<SourceCache> = lazyOf(this)

    @JvmField
    val storage: Lazy<AppSettings> = lazy { app.reader.ReaderInitSupplier(13)() as AppSettings }

    @JvmField
    val entries: Lazy<ConcurrentHashMap<String, Any>> = lazy { ConcurrentHashMap<String, Any>() }

    /** The entry key of a source: the MD5 hex of its url and explore address. */
    @JvmStatic
    fun getKey(source: BookSource): String =
        MessageDigest.getInstance("MD5").digest((source.bookSourceUrl + source.exploreUrl).toByteArray())
            .joinToString("") { "%02x".format(it) }
}
