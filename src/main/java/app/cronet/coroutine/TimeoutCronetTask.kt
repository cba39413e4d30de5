/*
 * Runs a Cronet request for an interceptor chain under an optional coroutine timeout.
 */
package app.cronet.coroutine

import app.http.CookieUtils
import io.legado.app.lib.cronet.CronetCoroutineInterceptor
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class TimeoutCronetTask(
    private val timeoutMillis: Long,
    private val interceptor: CronetCoroutineInterceptor,
    private val request: Request,
    private val chain: Interceptor.Chain
) {
    suspend fun run(): Response {
        // A positive timeoutMillis wraps CronetProceedTask in withTimeout, which throws
        // TimeoutCancellationException when the limit passes; zero or a negative value runs the
        // same steps with no limit.
        return if (timeoutMillis > 0) {
            withTimeout(timeoutMillis) {
                CronetProceedTask(interceptor, request, chain).run()
            }
        } else {
            // These are the same call, read timeout and cookie steps as CronetProceedTask.run.
            val call = chain.call()
            val readTimeoutMillis = chain.readTimeoutMillis()
            val response = interceptor.proceedWithCronet(request, call, readTimeoutMillis)
            CookieUtils.saveFromResponse(interceptor.cookieJar, request.url, response.headers)
            response
        }
    }
}
