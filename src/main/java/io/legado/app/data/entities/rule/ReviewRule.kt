package io.legado.app.data.entities.rule

import org.json.JSONObject

/** The review (paragraph comment) rule of a book source, stored as JSON text in its column. */
data class ReviewRule(
    /** Address of a chapter's review summary; null or blank when the source has none. */
    var reviewSummaryUrl: String? = null,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        reviewSummaryUrl?.let { put("reviewSummaryUrl", it) }
    }

    companion object {
        /** How Gson reads the rule: from a JSON object, or from a string that holds one. */
        val jsonDeserializer: com.google.gson.JsonDeserializer<ReviewRule?> =
            com.google.gson.JsonDeserializer { json, _, _ ->
                when {
                    json.isJsonObject -> fromJson(json.toString())
                    json.isJsonPrimitive -> fromJson(json.asString)
                    else -> null
                }
            }

        @JvmStatic
        fun fromJson(json: String): ReviewRule {
            val obj = JSONObject(json)
            return ReviewRule(
                reviewSummaryUrl = if (obj.isNull("reviewSummaryUrl")) null else obj.getString("reviewSummaryUrl"),
            )
        }
    }
}
