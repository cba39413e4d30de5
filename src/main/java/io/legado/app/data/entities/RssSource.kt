package io.legado.app.data.entities

import io.legado.app.model.analyzeRule.AnalyzeRule

/**
 * An RSS source, row of the `rssSources` table, keyed by [sourceUrl]. Its articles are read by the
 * list rules (`ruleArticles` the items, then each field's rule within an item) through the rule
 * engine; with no [ruleArticles] the sort URLs give RSS XML. [ruleContent] reads an article's page.
 */
data class RssSource @JvmOverloads constructor(
    var sourceUrl: String = "",
    /** Address or script of the source's sort list; null or blank when it has none. */
    var sortUrl: String? = null,
    @set:JvmName("setEnabledValue")
    var enabled: Boolean = true,
    var sourceName: String = "",
    var ruleArticles: String? = null,
    var ruleNextPage: String? = null,
    var ruleTitle: String? = null,
    var rulePubDate: String? = null,
    var ruleDescription: String? = null,
    var ruleImage: String? = null,
    var ruleLink: String? = null,
    var ruleContent: String? = null,
    @get:JvmName("variableValue")
    var variable: String? = null,
) {
    /** The source's variable (what its scripts keep), as the source tasks read it. */
    fun getVariable(): String? = variable


    /** Same as assigning [enabled]; callers use the setter form. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Runs [js] in the rule engine's sandbox with this source as `source` and its address as `baseUrl`. */
    fun evalJS(js: String): Any? = AnalyzeRule.runScript(js, mapOf("source" to this, "baseUrl" to sourceUrl))
}
