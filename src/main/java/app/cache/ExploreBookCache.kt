package app.cache

import app.context.AppContextHolder
import java.io.File

/**
 * The books last loaded for each explore card, kept on disk as JSON under the card's id (see
 * CachedExploreBooks for the format).
 */
object ExploreBookCache {

    /** The cache files, in the cache directory of the app that runs now. */
    @JvmStatic
    val cache: FileStringCache
        get() = FileStringCache(File(AppContextHolder.context.cacheDir, "exploreBooks"))

    /** Drops the books cached for the card with this id, so they are loaded again. */
    @JvmStatic
    fun clear(id: Long) {
        cache.remove(id.toString())
    }
}

/** Strings kept one per file in dir, found by key. */
class FileStringCache(private val dir: File) {

    private fun fileOf(key: String): File = File(dir, key.hashCode().toString())

    /** The string stored under key, or null when there is none or it can't be read. */
    fun getAsString(key: String): String? {
        val file = fileOf(key)
        if (!file.exists()) return null
        return runCatching { file.readText() }.getOrNull()
    }

    /** Stores value under key. */
    fun put(key: String, value: String) {
        dir.mkdirs()
        fileOf(key).writeText(value)
    }

    /** Deletes what is stored under key; true when something was deleted. */
    fun remove(key: String): Boolean = fileOf(key).delete()
}
