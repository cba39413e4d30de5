package io.legado.app.data.entities

/**
 * What the login and debug code needs from any kind of source: the key it is stored and
 * logged under, and its login UI definition.
 */
interface BaseSource {
    /** The key the source is stored and debugged under. */
    val key: String

    /** Login UI definition, null when the source has none. */
    val loginUi: String?

    /** Runs [js] in the rule engine's sandbox with this source bound as `source`. */
    fun evalJS(js: String): Any? = io.legado.app.model.analyzeRule.AnalyzeRule(null, this).evalJS(js)
}
