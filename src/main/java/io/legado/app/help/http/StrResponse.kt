// The app's HTTP response read as text (io.legado.app.help.http.StrResponse).
package io.legado.app.help.http

import okhttp3.Response

/**
 * An HTTP response with its body already read as text (the response itself is closed).
 * [isSuccessful] is the status check of the raw response.
 */
class StrResponse(val raw: Response, val body: String?) {
    val isSuccessful: Boolean
        get() = raw.isSuccessful

    /** The address the body came from, after redirects. */
    val url: String
        get() = raw.request.url.toString()
}
