// A source's login with the values the user gave: they are kept, and the source's loginUrl (an
// address template whose {{name}} parts take the values, e.g. "/login,{"method":"POST","body":
// "user={{user}}&password={{password}}"}") is fetched; the cookies it sets become the login header
// that the source's requests then send.
package sourcelogin

import io.legado.app.data.entities.BaseSource
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.ui.login.SourceCallbackJsExtensions
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Logs [source] in with [loginData]; a refused login (an HTTP error) throws with the site's answer.
 * The book and chapter the login was asked from and the login screen's script helpers
 * (SourceTaskCoroutine.submitLogin hands them on) are not read: the loginUrl here is an address template.
 */
suspend fun submitLoginForm(
    source: BaseSource,
    loginData: Map<String, String>,
    book: Book? = null,
    chapter: BookChapter? = null,
    jsExtensions: SourceCallbackJsExtensions? = null,
): Boolean {
    source.putLoginInfo(JSONObject(loginData).toString())
    val loginUrl = source.loginUrl?.takeIf { it.isNotBlank() } ?: return true
    val filled = Regex("\\{\\{(\\w+)\\}\\}").replace(loginUrl) { match ->
        loginData[match.groupValues[1]]?.let { URLEncoder.encode(it, "UTF-8") } ?: match.value
    }
    val res = AnalyzeUrl(filled, baseUrl = (source as? BookSource)?.bookSourceUrl.orEmpty(), source = source).getStrResponseAwait()
    check(res.isSuccessful) { "HTTP ${res.raw.code}: ${res.body.orEmpty()}" }
    val cookies = res.raw.headers("Set-Cookie").map { it.substringBefore(';').trim() }
    if (cookies.isNotEmpty()) {
        source.putLoginHeader(JSONObject(mapOf("Cookie" to cookies.joinToString("; "))).toString())
    }
    return true
}
