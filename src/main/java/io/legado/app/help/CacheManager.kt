package io.legado.app.help

import java.util.concurrent.ConcurrentHashMap

/** The app's in-memory caches: the variables that sources' scripts keep while the app runs, keyed by source. */
object CacheManager {
    @JvmField
    val sourceVariables = ConcurrentHashMap<String, String>()

    /** Forgets the sources' variables held in memory (after sources are deleted). */
    fun clearSourceVariablesMemory() {
        sourceVariables.clear()
    }
}
