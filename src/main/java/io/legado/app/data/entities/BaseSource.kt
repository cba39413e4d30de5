package io.legado.app.data.entities

import utils.CacheStore

/**
 * What the login and debug code needs from any kind of source: the key it is stored and
 * logged under, its request headers, its login address and UI definition, and what a login left for it (the headers its requests
 * then send, and the values the user gave), kept in the app's cache under the key.
 */
interface BaseSource {
    /** The key the source is stored and debugged under. */
    val key: String

    /** Login UI definition, null when the source has none. */
    val loginUi: String?

    /** The headers its requests send (a JSON object), or null. */
    val header: String?

    /** The login address or script, or null. */
    val loginUrl: String?

    /** Runs [js] in the rule engine's sandbox with this source bound as `source`. */
    fun evalJS(js: String): Any? = io.legado.app.model.analyzeRule.AnalyzeRule(null, this).evalJS(js)

    /** The headers a login left (a JSON object), or null. */
    fun getLoginHeader(): String? = CacheStore.get().getString("loginHeader_$key")

    fun putLoginHeader(header: String) = CacheStore.get().put("loginHeader_$key", header)

    /** The values the user logged in with (a JSON object), or null. */
    fun getLoginInfo(): String? = CacheStore.get().getString("userInfo_$key")

    /** Keeps the values the user logged in with; true once kept (the login script then runs). */
    fun putLoginInfo(info: String): Boolean {
        CacheStore.get().put("userInfo_$key", info)
        return true
    }

    /** The script of the source's loginUrl ("@js:…" or "<js>…</js>"), or null when it is an address. */
    fun loginJs(): String? {
        val url = loginUrl?.trim() ?: return null
        return when {
            url.startsWith("@js:", true) -> url.substring(4)
            url.startsWith("<js>", true) -> url.substring(4).substringBeforeLast("</js>")
            else -> null
        }
    }

    /** Runs the login script's login() with the book, chapter and [java] (the screen's script helpers) bound. */
    fun loginWithJava(book: Book?, chapter: BookChapter?, java: Any?) {
        val js = loginJs() ?: return
        io.legado.app.model.analyzeRule.AnalyzeRule.runScript(
            js + "\nif (typeof login == 'function') login();",
            mapOf("source" to this, "book" to book, "chapter" to chapter, "java" to java)
        )
    }

    /** Runs a login UI button's [action] after the login script, with the form's values ([result], JSON) bound. */
    fun evalLoginActionV2WithJava(action: String, loginUi: String?, result: String, book: Book?, chapter: BookChapter?, java: Any?): Any? {
        val js = loginJs().orEmpty()
        return io.legado.app.model.analyzeRule.AnalyzeRule.runScript(
            js + "\n" + action,
            mapOf("source" to this, "loginUi" to loginUi, "result" to result, "book" to book, "chapter" to chapter, "java" to java)
        )
    }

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
        // The values go first: once the header is gone, the whole login is.
        CacheStore.get().put("userInfo_$key", null)
        CacheStore.get().put("loginHeader_$key", null)
    }
}
