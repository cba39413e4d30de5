package io.legado.app.model.analyzeRule

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.context.AppContextHolder
import app.defaults.DefaultValues
import app.http.HttpExecutor
import app.parse.FileUtils
import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.http.CookieStore
import io.legado.app.help.http.StrResponse
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import uj.okHttpClient

/**
 * A book source's address template made into a request. [mUrl] may be a script (`@js:` or
 * `<js>…</js>`, given the address so far as `result`), holds `{{…}}` parts (`{{key}}`, `{{page}}`
 * or any script over key, page, book, chapter, source and baseUrl) and may end in `,{options}`, a
 * JSON object with `method` (GET or POST), `body`, `charset` and `headers`. A relative address is
 * resolved against [baseUrl]; the source's own header JSON is sent too, and the saved "userAgent" setting
 * (else [DefaultValues.userAgent]) as the User-Agent unless the headers set one.
 * A read-aloud engine's address scripts also see speakText and speakSpeed.
 */
class AnalyzeUrl @JvmOverloads constructor(
    val mUrl: String,
    val key: String? = null,
    val page: Int? = null,
    baseUrl: String = "",
    val source: BaseSource? = null,
    val ruleData: Any? = null,
    val chapter: BookChapter? = null,
    val coroutineContext: CoroutineContext = EmptyCoroutineContext,
    val speakText: String? = null,
    val speakSpeed: Int? = null,
) {
    /** The address to fetch, absolute. */
    var url: String = ""
        private set
    val headerMap = LinkedHashMap<String, String>()
    private val baseUrl = baseUrl.substringBefore(",{")
    private var method = "GET"
    private var body: String? = null
    private var charset: String? = null

    init {
        source?.header?.takeIf { it.isNotBlank() }?.let { putHeaders(JSONObject(it)) }
        source?.getLoginHeader()?.let { putHeaders(JSONObject(it)) }
        var rule = mUrl.trim()
        if (rule.startsWith("<js>")) rule = eval(rule.substring(4).substringBeforeLast("</js>"), rule)
        if (rule.startsWith("@js:", true)) rule = eval(rule.substring(4), rule)
        rule = Regex("\\{\\{([\\s\\S]*?)\\}\\}").replace(rule) {
            when (val expr = it.groupValues[1].trim()) {
                "key" -> key.orEmpty()
                "page" -> page?.toString().orEmpty()
                else -> eval(expr, null)
            }
        }
        val options = Regex(",\\s*(?=\\{)").find(rule)
        val address = options?.let { rule.substring(0, it.range.first) } ?: rule
        options?.let { JSONObject(rule.substring(it.range.last + 1)) }?.let { json ->
            method = json.optString("method", "GET").uppercase()
            body = json.optString("body").takeIf { it.isNotEmpty() }
            charset = json.optString("charset").takeIf { it.isNotEmpty() }
            json.optJSONObject("headers")?.let(::putHeaders)
        }
        val base = this.baseUrl.toHttpUrlOrNull()
        url = encodeQuery(address.trim()).let { base?.resolve(it)?.toString() ?: it }
        if (headerMap.keys.none { it.equals("User-Agent", true) }) {
            headerMap["User-Agent"] = FileUtils.getPref(AppContextHolder.get(), "userAgent", null) ?: DefaultValues.userAgent
        }
    }

    /** Sends the cookie saved for [url]'s host, unless the headers already carry one. */
    fun setCookie() {
        if (headerMap.keys.any { it.equals("Cookie", true) }) return
        CookieStore.getCookie(url).takeIf { it.isNotEmpty() }?.let { headerMap["Cookie"] = it }
    }

    private fun putHeaders(json: JSONObject) = json.keys().forEach { headerMap[it] = json.getString(it) }

    private fun eval(js: String, result: Any?): String = AnalyzeRule.runScript(
        js, mapOf("result" to result, "key" to key, "page" to page, "baseUrl" to baseUrl,
            "book" to ruleData, "chapter" to chapter, "source" to source, "java" to AnalyzeRule.jsExtensions,
            "speakText" to speakText, "speakSpeed" to speakSpeed)
    )?.toString().orEmpty()

    /** With a [charset], query values are encoded in it (OkHttp encodes the others as UTF-8). */
    private fun encodeQuery(address: String): String {
        val charset = charset ?: return address
        val query = address.substringAfter('?', "").takeIf { it.isNotEmpty() } ?: return address
        return address.substringBefore('?') + "?" + encodeForm(query, charset)
    }

    private fun encodeForm(form: String, charset: String): String = form.split("&").joinToString("&") { pair ->
        val value = pair.substringAfter('=', "")
        pair.substringBefore('=') + (if ('=' in pair) "=" else "") +
            if (value.contains('%')) value else URLEncoder.encode(value, charset)
    }

    /** Fetches [url] and reads its body as text, in the options' charset when given. */
    suspend fun getStrResponseAwait(): StrResponse {
        val response = HttpExecutor.execute(okHttpClient, 1) {
            url(url)
            headerMap.forEach { (name, value) -> header(name, value) }
            postBody()?.let { post(it) }
        }
        return response.use { StrResponse(it, HttpExecutor.readBody(it.body, charset)) }
    }

    /** The options' body when their method is POST (JSON as it is, else form data in the charset), else null. */
    fun postBody(): okhttp3.RequestBody? {
        if (method != "POST") return null
        val text = body.orEmpty()
        val json = text.trimStart().startsWith("{") || text.trimStart().startsWith("[")
        return if (json) text.toRequestBody("application/json; charset=utf-8".toMediaType())
        else encodeForm(text, charset ?: "UTF-8").toRequestBody("application/x-www-form-urlencoded".toMediaType())
    }

    companion object {
        /**
         * Sets up [builder] for the address [url] with the rule's headers: a POST of [body] (as [type], form
         * data when none) when there is a body, else a GET.
         */
        @JvmStatic
        fun configureRequest(analyzeUrl: AnalyzeUrl, url: String, body: Any?, type: String?, builder: okhttp3.Request.Builder): Any {
            builder.url(url)
            analyzeUrl.headerMap.forEach { (name, value) -> builder.header(name, value) }
            if (body == null) {
                builder.get()
            } else {
                val mediaType = (type ?: "application/x-www-form-urlencoded").toMediaTypeOrNull()
                builder.post(body.toString().toRequestBody(mediaType))
            }
            return Unit
        }
    }
}
