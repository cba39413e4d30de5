package io.legado.app.data.entities

import utils.CacheStore

/**
 * What the login and debug code needs from any kind of source: the key it is stored and
 * logged under, its login UI definition, and what a login left for it (the headers its requests
 * then send, and the values the user gave), kept in the app's cache under the key.
 */
interface BaseSource {
    /** The key the source is stored and debugged under. */
    val key: String

    /** Login UI definition, null when the source has none. */
    val loginUi: String?

    /** Runs [js] in the rule engine's sandbox with this source bound as `source`. */
    fun evalJS(js: String): Any? = io.legado.app.model.analyzeRule.AnalyzeRule(null, this).evalJS(js)

    /** The headers a login left (a JSON object), or null. */
    fun getLoginHeader(): String? = CacheStore.get().getString("loginHeader_$key")

    fun putLoginHeader(header: String) = CacheStore.get().put("loginHeader_$key", header)

    /** The values the user logged in with (a JSON object), or null. */
    fun getLoginInfo(): String? = CacheStore.get().getString("userInfo_$key")

    fun putLoginInfo(info: String) = CacheStore.get().put("userInfo_$key", info)

    companion object {
        /** Binds what a source's login script sees: the result, the book, the chapter and the `java` helpers. */
        @JvmStatic
        fun putBindings(result: String?, book: Book?, chapter: BookChapter?, java: io.legado.app.help.JsExtensionsAndroid?,
                        bindings: com.raldabex.ScriptBindings): Any {
            bindings["result"] = result
            bindings["book"] = book
            bindings["chapter"] = chapter
            bindings["java"] = java
            return Unit
        }
    }

    /** Logs out: forgets the login's headers and values. */
    fun removeLoginInfo() {
        CacheStore.get().put("loginHeader_$key", null)
        CacheStore.get().put("userInfo_$key", null)
    }
}
