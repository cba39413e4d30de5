// A source's login with the values the user gave: they are kept, and the source's loginUrl (an
// address template whose {{name}} parts take the values, e.g. "/login,{"method":"POST","body":
// "user={{user}}&password={{password}}"}") is fetched; the cookies it sets become the login header
// that the source's requests then send.
package sourcelogin

import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.BookSource
import io.legado.app.model.analyzeRule.AnalyzeUrl
import java.net.URLEncoder
import org.json.JSONObject

/** Logs [source] in with [loginData]; a refused login (an HTTP error) throws with the site's answer. */
suspend fun submitLoginForm(source: BaseSource, loginData: Map<String, String>): Boolean {
    source.putLoginInfo(JSONObject(loginData).toString())
    val loginUrl = (source as? BookSource)?.loginUrl?.takeIf { it.isNotBlank() } ?: return true
    val filled = Regex("\\{\\{(\\w+)\\}\\}").replace(loginUrl) { match ->
        loginData[match.groupValues[1]]?.let { URLEncoder.encode(it, "UTF-8") } ?: match.value
    }
    val res = AnalyzeUrl(filled, baseUrl = source.bookSourceUrl, source = source).getStrResponseAwait()
    check(res.isSuccessful) { "HTTP ${res.raw.code}: ${res.body.orEmpty()}" }
    val cookies = res.raw.headers("Set-Cookie").map { it.substringBefore(';').trim() }
    if (cookies.isNotEmpty()) {
        source.putLoginHeader(JSONObject(mapOf("Cookie" to cookies.joinToString("; "))).toString())
    }
    return true
}
