package io.legado.app.data.entities

/**
 * An online text-to-speech engine, row of the `httpTTS` table, keyed by [id]. Negative ids are
 * the built-in engines. The constructor order is the column order the engine readers use. It is
 * logged in to as a source is, under its id.
 */
data class HttpTTS(
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var url: String = "",
    var contentType: String? = null,
    var concurrentRate: String? = null,
    override var loginUrl: String? = null,
    override var loginUi: String? = null,
    override var header: String? = null,
    var jsLib: String? = null,
    /** Null means "not set", kept apart from false. */
    var enabledCookieJar: Boolean? = null,
    var loginCheckJs: String? = null,
    var pauseDuration: Int = 0,
    var lastUpdateTime: Long = System.currentTimeMillis(),
) : BaseSource {
    override val key: String
        get() = id.toString()

    /**
     * The constructor shape Java callers use with a default mask: bit i of [mask] set means
     * parameter i keeps its default, as with Kotlin's own default arguments. [marker] is not
     * read.
     */
    constructor(
        id: Long, name: String?, url: String?, contentType: String?, concurrentRate: String?,
        loginUrl: String?, loginUi: String?, header: String?, jsLib: String?,
        enabledCookieJar: Boolean?, loginCheckJs: String?, pauseDuration: Int,
        lastUpdateTime: Long, mask: Int, marker: Any?,
    ) : this() {
        fun given(i: Int): Boolean = (mask and (1 shl i)) == 0
        if (given(0)) this.id = id
        if (given(1)) this.name = requireNotNull(name) { "name" }
        if (given(2)) this.url = requireNotNull(url) { "url" }
        if (given(3)) this.contentType = contentType
        if (given(4)) this.concurrentRate = concurrentRate
        if (given(5)) this.loginUrl = loginUrl
        if (given(6)) this.loginUi = loginUi
        if (given(7)) this.header = header
        if (given(8)) this.jsLib = jsLib
        if (given(9)) this.enabledCookieJar = enabledCookieJar
        if (given(10)) this.loginCheckJs = loginCheckJs
        if (given(11)) this.pauseDuration = pauseDuration
        if (given(12)) this.lastUpdateTime = lastUpdateTime
    }
}
