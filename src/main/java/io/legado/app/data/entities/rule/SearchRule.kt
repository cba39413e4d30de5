package io.legado.app.data.entities.rule

import app.query.SourceRule
import com.google.gson.Gson
import org.json.JSONObject

/** The search rule of a book source: how a search result page is read, stored as JSON text in its column (fields left null are not written). */
data class SearchRule(
    /** A key the source is checked with. */
    var checkKeyWord: String? = null,
    override var bookList: String? = null,
    override var name: String? = null,
    override var author: String? = null,
    override var intro: String? = null,
    override var kind: String? = null,
    override var lastChapter: String? = null,
    override var bookUrl: String? = null,
    override var coverUrl: String? = null,
    override var wordCount: String? = null,
) : SourceRule {
    fun toJson(): JSONObject = JSONObject(Gson().toJson(this))

    companion object {
        /** How Gson reads the rule: from a JSON object, or from a string that holds one. */
        val jsonDeserializer: com.google.gson.JsonDeserializer<SearchRule?> =
            com.google.gson.JsonDeserializer { json, _, _ ->
                when {
                    json.isJsonObject -> fromJson(json.toString())
                    json.isJsonPrimitive -> fromJson(json.asString)
                    else -> null
                }
            }

        /** Reads the JSON text of the column; it must be a JSON object. */
        @JvmStatic
        fun fromJson(json: String): SearchRule = Gson().fromJson(JSONObject(json).toString(), SearchRule::class.java)
    }
}
