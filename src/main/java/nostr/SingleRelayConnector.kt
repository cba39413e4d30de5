/*
 * Checks one relay by opening a WebSocket and suspending until the probe listener resumes with
 * true, false or null. Cancellation sets the shared done flag first and then cancels the socket.
 */
package nostr

import okhttp3.Request
import okhttp3.WebSocket
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import nostr.RelayHealthCheckListener as RelayProbeListener

internal class SingleRelayConnector(private val url: String) {
    suspend fun connect(): Boolean? =
        suspendCancellableCoroutine { cont ->
            val requestId = UUID.randomUUID().toString().replace("-", "")
            val isDone = AtomicBoolean(false)
            var socket: WebSocket? = null
            socket = relayHttpClient.newWebSocket(
                Request.Builder().url(url).build(),
                RelayProbeListener(requestId, isDone, cont)
            )
            cont.invokeOnCancellation {
                isDone.set(true)
                socket?.cancel()
            }
        }
}
