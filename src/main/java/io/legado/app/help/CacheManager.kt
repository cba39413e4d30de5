package io.legado.app.help

import java.util.concurrent.ConcurrentHashMap

/**
 * The values the app keeps in memory by key; a source's variables are under "v_" + its key + "_" + name.
 */
object CacheManager {
    val memory = ConcurrentHashMap<String, Any>()

    /** Forgets every source variable held in memory (the caches table holds them on disk). */
    fun clearSourceVariablesMemory() {
        memory.keys.removeIf { it.startsWith("v_") }
    }
}
