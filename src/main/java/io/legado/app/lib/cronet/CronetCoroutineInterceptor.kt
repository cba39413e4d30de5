package io.legado.app.lib.cronet

import app.cronet.coroutine.CronetCallback
import app.cronet.coroutine.TimeoutCronetTask
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.chromium.net.UploadDataProviders

/**
 * Runs the app's HTTP calls through Cronet when its engine loads ([cronetEngine]); where it does
 * not, a call goes on through OkHttp's own chain (and [CronetLoader] fetches the library where a setting names it).
 */
class CronetCoroutineInterceptor(val cookieJar: CookieJar) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val engine = cronetEngine ?: run {
            // Without the engine the call goes on through OkHttp, and the library is fetched for a later start.
            CronetLoader.preDownload()
            return chain.proceed(chain.request())
        }
        val original = chain.request()
        val builder = original.newBuilder()
        val cookies = cookieJar.loadForRequest(original.url)
        if (cookies.isNotEmpty() && original.header("Cookie") == null) {
            builder.header("Cookie", cookies.joinToString("; ") { it.name + "=" + it.value })
        }
        val request = builder.build()
        return runBlocking {
            TimeoutCronetTask(chain.call().timeout().timeoutNanos() / 1_000_000, this@CronetCoroutineInterceptor, request, chain).run()
        }
    }

    /** Runs [request] on the Cronet engine, suspending until its callback has the response. */
    suspend fun proceedWithCronet(request: Request, call: Call, readTimeoutMillis: Int): Response =
        suspendCancellableCoroutine { continuation ->
            val callback = CronetCallback(request, call, readTimeoutMillis, continuation)
            val builder = cronetEngine!!.newUrlRequestBuilder(request.url.toString(), callback, directExecutor)
                .setHttpMethod(request.method)
            for ((name, value) in request.headers) builder.addHeader(name, value)
            request.body?.let { body ->
                // Cronet sends a body only through an upload provider, and only with a Content-Type.
                if (request.header("Content-Type") == null) builder.addHeader("Content-Type", body.contentType()?.toString() ?: "application/octet-stream")
                builder.setUploadDataProvider(UploadDataProviders.create(Buffer().also { body.writeTo(it) }.readByteArray()), directExecutor)
            }
            val urlRequest = builder.build()
            continuation.invokeOnCancellation { urlRequest.cancel() }
            urlRequest.start()
        }

    private companion object {
        val directExecutor = Executor { it.run() }
    }
}
