/*
 * Sends one JSON request to a single relay over a WebSocket and suspends until the listener
 * resumes with the collected events or null. The listener gets a fresh request id, the done flag
 * and a log list. Cancelling sets the flag before cancelling the socket, so late callbacks can see
 * that the job is over.
 */
package nostr

import nostr.SubscriptionListener as NostrRequestListener
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NostrRequestSender(
    private val url: String,
    private val request: JSONObject
) {
    suspend fun send(): List<NostrEvent>? =
        suspendCancellableCoroutine { cont ->
            val requestId = UUID.randomUUID().toString().replace("-", "")
            val relayLog = ArrayList<String>()
            val isDone = AtomicBoolean(false)
            var socket: WebSocket? = null
            socket = relayHttpClient.newWebSocket(
                Request.Builder().url(url).build(),
                NostrRequestListener(requestId, request, isDone, relayLog, cont)
            )
            cont.invokeOnCancellation {
                isDone.set(true)
                socket?.cancel()
            }
        }
}
