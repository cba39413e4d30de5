package io.legado.app.data.entities.rule

import com.google.gson.Gson
import org.json.JSONObject

/** The book info rule of a book source: how a book's page is read, stored as JSON text in its column (fields left null are not written). */
data class BookInfoRule(
    /** Selects the part of the page the other rules run on; empty for the whole page. */
    var init: String? = null,
    var name: String? = null,
    var author: String? = null,
    var intro: String? = null,
    var kind: String? = null,
    var lastChapter: String? = null,
    var coverUrl: String? = null,
    /** The table of contents address; the book page itself when empty. */
    var tocUrl: String? = null,
    var wordCount: String? = null,
    /** The files the page offers for download (book files or archives), as addresses. */
    var downloadUrls: String? = null,
) {
    fun toJson(): JSONObject = JSONObject(Gson().toJson(this))

    companion object {
        /** How Gson reads the rule: from a JSON object, or from a string that holds one. */
        val jsonDeserializer: com.google.gson.JsonDeserializer<BookInfoRule?> =
            com.google.gson.JsonDeserializer { json, _, _ ->
                when {
                    json.isJsonObject -> fromJson(json.toString())
                    json.isJsonPrimitive -> fromJson(json.asString)
                    else -> null
                }
            }

        /** Reads the JSON text of the column; it must be a JSON object. */
        @JvmStatic
        fun fromJson(json: String): BookInfoRule = Gson().fromJson(JSONObject(json).toString(), BookInfoRule::class.java)
    }
}
