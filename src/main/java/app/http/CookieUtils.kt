package app.http

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl

/** Cookie steps of the app's HTTP calls. */
object CookieUtils {
    /** Saves the Set-Cookie headers of a response for [url] into [cookieJar]. */
    fun saveFromResponse(cookieJar: CookieJar, url: HttpUrl, headers: Headers) {
        val cookies = Cookie.parseAll(url, headers)
        if (cookies.isNotEmpty()) cookieJar.saveFromResponse(url, cookies)
    }
}
