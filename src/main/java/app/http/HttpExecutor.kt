// Runs an OkHttp request off the main thread, retrying a failed connection, and reads response bodies as text.
package app.http

import java.io.IOException
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

object HttpExecutor {
    /** Builds the request with [block] and runs it on [client]; an IOException is retried up to [retry] times. */
    suspend fun execute(client: OkHttpClient, retry: Int, block: Request.Builder.() -> Unit): Response =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().apply(block).build()
            var attempt = 0
            while (true) {
                try {
                    return@withContext client.newCall(request).execute()
                } catch (e: IOException) {
                    if (attempt++ >= retry) throw e
                }
            }
            @Suppress("UNREACHABLE_CODE")
            error("unreachable")
        }

    /** The body as text: in [charset] when given, else in the charset the response names (UTF-8 by default). */
    fun readBody(body: ResponseBody?, charset: String?): String {
        if (body == null) return ""
        return if (charset.isNullOrBlank()) body.string() else String(body.bytes(), Charset.forName(charset))
    }
}
