/*
 * Collects a Cronet request's body chunk by chunk, follows every redirect, and on success builds
 * an OkHttp Response from the final response info and the collected bytes. Each of the three final
 * callbacks (success, failure, cancel) stores its outcome in response or exception before opening
 * done, so a thread blocked on done finds the result set. Subclasses supply onSuccess, onError and
 * waitForDone.
 */
package io.legado.app.lib.cronet

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.chromium.net.CronetException
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * A Cronet request's callback that reads the whole body and hands the outcome on as an OkHttp
 * [Response] ([onSuccess]) or an [IOException] ([onError]); [response] and [exception] keep it and
 * [done] opens once it is there, for [waitForDone].
 */
abstract class AbsCallBack(
    val request: Request,
    val call: Call,
    val timeoutMillis: Int,
) : UrlRequest.Callback() {
    /**
     * Written only by the Cronet callbacks and never reset, so one instance serves one request.
     */
    private val body = ByteArrayOutputStream()
    private var info: UrlResponseInfo? = null

    /**
     * Volatile because the Cronet callback thread writes it and another thread reads it after done
     * opens.
     */
    @Volatile
    var response: Response? = null

    @Volatile
    var exception: IOException? = null
    val done = android.os.ConditionVariable()

    abstract fun onSuccess(response: Response)

    abstract fun onError(e: IOException)

    /** Starts [request] and gives its response when it has one. */
    abstract fun waitForDone(request: UrlRequest): Response

    /**
     * The built Response still names the original request, not the redirected address.
     */
    override fun onRedirectReceived(request: UrlRequest, info: UrlResponseInfo, newLocationUrl: String) {
        request.followRedirect()
    }

    override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
        this.info = info
        // This 32 KiB direct buffer is reused by every onReadCompleted.
        request.read(ByteBuffer.allocateDirect(32 * 1024))
    }

    override fun onReadCompleted(request: UrlRequest, info: UrlResponseInfo, byteBuffer: ByteBuffer) {
        // flip switches the buffer from Cronet's writing to our reading, e.g. 1200 bytes read
        // gives remaining() 1200.
        byteBuffer.flip()
        val bytes = ByteArray(byteBuffer.remaining())
        byteBuffer.get(bytes)
        body.write(bytes)
        // clear sets position 0 and limit to capacity so the next read can fill the whole buffer;
        // without the read below Cronet delivers no more data and no onSucceeded.
        byteBuffer.clear()
        request.read(byteBuffer)
    }

    override fun onSucceeded(request: UrlRequest, info: UrlResponseInfo) {
        val headers = Headers.Builder()
        info.allHeadersAsList.forEach { headers.add(it.key, it.value) }
        val built = headers.build()
        // Only a protocol starting with h2 counts as HTTP/2; anything else, such as h3 or an empty
        // string, is reported as HTTP/1.1.
        val protocol = if (info.negotiatedProtocol.startsWith("h2")) Protocol.HTTP_2 else Protocol.HTTP_1_1
        // The body's media type comes from the Content-Type header, which Headers looks up
        // ignoring case; a missing or unparsable one leaves it null.
        val result = Response.Builder()
            .request(this.request)
            .protocol(protocol)
            .code(info.httpStatusCode)
            .message(info.httpStatusText)
            .headers(built)
            .body(body.toByteArray().toResponseBody(built["Content-Type"]?.toMediaTypeOrNull()))
            .build()
        // Set before done opens so a waiter never wakes to a null response.
        response = result
        done.open()
        onSuccess(result)
    }

    override fun onFailed(request: UrlRequest, info: UrlResponseInfo?, error: CronetException) {
        exception = error
        done.open()
        onError(error)
    }

    override fun onCanceled(request: UrlRequest?, info: UrlResponseInfo?) {
        // Cancelling calls no onError; only the stored exception and the opened done report it.
        exception = IOException("Cronet request canceled: " + this.request.url)
        done.open()
    }
}
