package history

import kotlinx.coroutines.CoroutineScope

/**
 * The search keyword history of this run: each keyword with how often it was searched, the most
 * recent last.
 */
object KeywordHistory {
    private val usage = LinkedHashMap<String, Int>()

    @Synchronized
    fun save(key: String) {
        val count = usage.remove(key) ?: 0
        usage[key] = count + 1
    }

    /** The keywords containing [text], most recent first. */
    @Synchronized
    fun matching(text: String): List<String> = usage.keys.filter { it.contains(text) }.reversed()
}

/**
 * The keyword-history task of a search screen: kind 4 saves [key] to the history. Other kinds are
 * not in this tree.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun KeywordTask(kind: Int, key: String, continuation: Any?): suspend CoroutineScope.() -> Unit {
    require(kind == 4) { "No keyword task of kind $kind" }
    return { KeywordHistory.save(key) }
}
