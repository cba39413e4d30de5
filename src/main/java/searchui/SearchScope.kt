package searchui

/**
 * Which book sources a search runs on: [scope] holds comma-separated source groups, or sources as
 * "name::url", and is empty for all enabled sources.
 */
class SearchScope(var scope: String = "") {
    fun isAll(): Boolean = scope.isBlank()

    private fun entries(): List<String> = scope.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    fun groups(): List<String> = entries().filter { "::" !in it }

    /** The URLs of the sources named one by one. */
    fun sourceUrls(): List<String> = entries().filter { "::" in it }.map { it.substringAfter("::") }

    fun isSource(): Boolean = sourceUrls().isNotEmpty()

    override fun toString(): String = scope
}
