package io.legado.app.data.entities.rule

import com.google.gson.Gson
import org.json.JSONObject

/** The chapter content rule of a book source: how a chapter page is read, stored as JSON text in its column (fields left null are not written). */
data class ContentRule(
    var content: String? = null,
    /** The chapter title as the page gives it; the TOC title stays when empty. */
    var title: String? = null,
    /** The next page(s) of the same chapter, joined to its content. */
    var nextContentUrl: String? = null,
    /** A rule run over the joined text, such as ##regex##replacement. */
    var replaceRegex: String? = null,
) {
    fun toJson(): JSONObject = JSONObject(Gson().toJson(this))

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
        fun fromJson(json: String): ContentRule = Gson().fromJson(JSONObject(json).toString(), ContentRule::class.java)
    }
}
