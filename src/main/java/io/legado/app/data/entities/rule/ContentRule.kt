package io.legado.app.data.entities.rule

import org.json.JSONObject

/**
 * The chapter content rule of a book source, stored as JSON text in its column. No caller in the tree reads
 * a field of it yet, so it carries none: all instances are equal and it writes as {}.
 */
class ContentRule {
    fun toJson(): JSONObject = JSONObject()

    override fun equals(other: Any?): Boolean = other is ContentRule

    override fun hashCode(): Int = ContentRule::class.java.name.hashCode()

    override fun toString(): String = "ContentRule()"

    companion object {
        /** How Gson reads the rule: from a JSON object, or from a string that holds one. */
        val jsonDeserializer: com.google.gson.JsonDeserializer<ContentRule?> =
            com.google.gson.JsonDeserializer { json, _, _ ->
                when {
                    json.isJsonObject -> fromJson(json.toString())
                    json.isJsonPrimitive -> fromJson(json.asString)
                    else -> null
                }
            }

        /** Reads the JSON text of the column; it must be a JSON object. */
        @JvmStatic
        fun fromJson(json: String): ContentRule {
            JSONObject(json)
            return ContentRule()
        }
    }
}
