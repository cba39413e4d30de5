package io.legado.app.data.entities.rule

import com.google.gson.Gson
import org.json.JSONObject

/** The table of contents rule of a book source: how a TOC page is read, stored as JSON text in its column (fields left null are not written). */
data class TocRule(
    /** Selects the chapter items; each further rule runs on one item. */
    var chapterList: String? = null,
    var chapterName: String? = null,
    var chapterUrl: String? = null,
    /** Gives a non-empty text other than "false" or "0" when the item is a volume heading. */
    var isVolume: String? = null,
    /** The next TOC page(s): one address is followed page by page, several are fetched at once. */
    var nextTocUrl: String? = null,
) {
    fun toJson(): JSONObject = JSONObject(Gson().toJson(this))

    companion object {
        /** How Gson reads the rule: from a JSON object, or from a string that holds one. */
        val jsonDeserializer: com.google.gson.JsonDeserializer<TocRule?> =
            com.google.gson.JsonDeserializer { json, _, _ ->
                when {
                    json.isJsonObject -> fromJson(json.toString())
                    json.isJsonPrimitive -> fromJson(json.asString)
                    else -> null
                }
            }

        /** Reads the JSON text of the column; it must be a JSON object. */
        @JvmStatic
        fun fromJson(json: String): TocRule = Gson().fromJson(JSONObject(json).toString(), TocRule::class.java)
    }
}
