/*
 * Runs one request through Cronet for an OkHttp interceptor chain, passing along the chain's call
 * and read timeout.
 */
package app.cronet.coroutine

import app.http.CookieUtils
import io.legado.app.lib.cronet.CronetCoroutineInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class CronetProceedTask(
    private val interceptor: CronetCoroutineInterceptor,
    private val request: Request,
    private val chain: Interceptor.Chain
) {
    suspend fun run(): Response {
        val call = chain.call()
        val readTimeoutMillis = chain.readTimeoutMillis()
        val response = interceptor.proceedWithCronet(request, call, readTimeoutMillis)
        // Cookies are stored only once a response arrives; if proceedWithCronet throws, nothing is
        // saved.
        CookieUtils.saveFromResponse(interceptor.cookieJar, request.url, response.headers)
        return response
    }
}
