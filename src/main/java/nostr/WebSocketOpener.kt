/*
 * Opens a WebSocket to the URL and suspends until the RelayPublishListener, which gets the
 * payload, subscription id, cancel flag and continuation, resumes it. Nothing here resumes the
 * continuation, so the listener decides when open returns and with which Boolean.
 */
package nostr

import io.legado.app.help.nostr.RelayPublishListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject

internal class WebSocketOpener(
    private val url: String,
    private val payload: JSONObject,
    private val subscriptionId: String,
) {
    suspend fun open(): Boolean =
        suspendCancellableCoroutine { cont ->
            val cancelled = AtomicBoolean(false)
            var socket: WebSocket? = null
            val client = relayHttpClient
            socket =
                client.newWebSocket(
                    Request.Builder().url(url).build(),
                    RelayPublishListener(
                        payload,
                        cancelled,
                        cont,
                        url,
                        subscriptionId,
                    ),
                )
            // On coroutine cancellation the shared flag is set for the listener and the socket is
            // torn down.
            cont.invokeOnCancellation {
                cancelled.set(true)
                socket?.cancel()
            }
        }
}
