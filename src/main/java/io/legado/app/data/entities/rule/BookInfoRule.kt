package io.legado.app.data.entities.rule

import org.json.JSONObject

/**
 * The book info rule of a book source, stored as JSON text in its column. No caller in the tree reads
 * a field of it yet, so it carries none: all instances are equal and it writes as {}.
 */
class BookInfoRule {
    fun toJson(): JSONObject = JSONObject()

    override fun equals(other: Any?): Boolean = other is BookInfoRule

    override fun hashCode(): Int = BookInfoRule::class.java.name.hashCode()

    override fun toString(): String = "BookInfoRule()"

    companion object {
        /** Reads the JSON text of the column; it must be a JSON object. */
        @JvmStatic
        fun fromJson(json: String): BookInfoRule {
            JSONObject(json)
            return BookInfoRule()
        }
    }
}
