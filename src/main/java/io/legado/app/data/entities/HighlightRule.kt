package io.legado.app.data.entities

import java.util.regex.PatternSyntaxException

/**
 * A text highlighting rule, row of the `highlightRules` table. [id] 0 means not stored yet;
 * the table assigns one on insert.
 */
data class HighlightRule(
    var id: Long = 0L,
    var name: String = "",
    var pattern: String = "",
    var isRegex: Boolean = false,
    /** Where the rule applies; null for everywhere. */
    var scope: String? = null,
    var isEnabled: Boolean = true,
    /** The highlight style as stored text. */
    var style: String = "",
    var sortOrder: Int = 0,
    var timeoutMillisecond: Long = 0L,
    var group: String? = null,
    var applyToTitle: Boolean = false,
) {
    /** A rule needs a non-blank pattern, and a regex rule one that compiles. */
    fun isValid(): Boolean {
        if (pattern.isBlank()) return false
        if (!isRegex) return true
        return try {
            Regex(pattern)
            true
        } catch (e: PatternSyntaxException) {
            false
        }
    }
}
