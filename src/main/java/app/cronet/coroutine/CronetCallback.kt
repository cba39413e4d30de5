package app.cronet.coroutine

import io.legado.app.lib.cronet.AbsCallBack
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

/**
 * Each outcome settles the suspended caller: a response resumes it, an IOException is rethrown
 * there, and cancellation cancels it.
 */
class CronetCallback(
    request: Request,
    call: Call,
    timeoutMillis: Int,
    private val continuation: CancellableContinuation<Response>
) : AbsCallBack(request, call, timeoutMillis) {
    /**
     * After the base handling, the waiting coroutine is cancelled rather than resumed, so its
     * caller sees a CancellationException.
     */
    override fun onCanceled(request: UrlRequest?, result: UrlResponseInfo?) {
        super.onCanceled(request, result)
        continuation.cancel()
    }

    override fun onError(e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onSuccess(response: Response) {
        continuation.resume(response)
    }

    /**
     * Starts [request] and waits on this thread until the callback has its outcome (the waiting
     * coroutine hears it too): the response, or the IOException thrown; past the read timeout the
     * request is cancelled.
     */
    override fun waitForDone(request: UrlRequest): Response {
        request.start()
        val settled = if (timeoutMillis > 0) done.block(timeoutMillis.toLong()) else { done.block(); true }
        if (!settled) {
            request.cancel()
            throw java.net.SocketTimeoutException("timeout")
        }
        return response ?: throw exception!!
    }
}
