// The app's HTTP helpers under their renamed package (uj): the shared OkHttp client and a call whose body comes
// back as text (StrResponse).
package uj

import io.legado.app.help.http.StrResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** The app's shared OkHttp client (LazyServiceProvider 18): through Cronet when its engine loads. */
@Suppress("UNCHECKED_CAST")
val okHttpClient: OkHttpClient by lazy(app.provider.LazyServiceProvider(18) as () -> OkHttpClient)

/**
 * Builds a request with [builder] and runs it off the main thread; a failed connection (IOException) is retried
 * [retry] times. Gives the response with its body read as text.
 */
suspend fun OkHttpClient.newCallStrResponse(retry: Int = 0, builder: Request.Builder.() -> Unit): StrResponse =
    withContext(Dispatchers.IO) {
        val request = Request.Builder().apply(builder).build()
        var attempt = 0
        while (true) {
            try {
                newCall(request).execute().use { response ->
                    return@withContext StrResponse(response, response.body?.string())
                }
            } catch (e: IOException) {
                if (attempt++ >= retry) throw e
            }
        }
        @Suppress("UNREACHABLE_CODE")
        error("unreachable")
    }
