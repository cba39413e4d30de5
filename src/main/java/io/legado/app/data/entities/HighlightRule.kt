package io.legado.app.data.entities

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.legado.app.help.HighlightStyle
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
    /** The stored [style] text as a [HighlightStyle]; blank or unreadable text gives the default style. */
    fun styleObj(): HighlightStyle {
        if (style.isBlank()) return HighlightStyle()
        return try {
            Gson().fromJson(style, HighlightStyle::class.java) ?: HighlightStyle()
        } catch (e: JsonParseException) {
            HighlightStyle()
        }
    }

    /** Stores [value] as the rule's [style] text (JSON). */
    fun applyStyle(value: HighlightStyle) {
        style = Gson().toJson(value)
    }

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
