package searchui

/**
 * Which book sources a search runs on: [scope] holds comma-separated source groups, and is empty
 * for all enabled sources.
 */
class SearchScope(var scope: String = "") {
    fun isAll(): Boolean = scope.isBlank()

    fun groups(): List<String> = scope.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    override fun toString(): String = scope
}
