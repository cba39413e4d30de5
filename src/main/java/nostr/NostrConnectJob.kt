package nostr

import okhttp3.Request
import okhttp3.WebSocket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NostrConnectJob(
    private val relays: List<String>,
    private val signer: ClientKeyPair,
    private val secret: String
) {
    suspend fun run(): NostrConnectMessage? {
        val done = AtomicBoolean(false)
        val failures = AtomicInteger(0)
        val sockets = CopyOnWriteArrayList<WebSocket>()
        val usableRelays = relays.distinct()
            .filter { it.startsWith("wss://", ignoreCase = true) }

        if (usableRelays.isEmpty()) {
            throw IllegalArgumentException("No valid Relay available for nostrconnect")
        }

        val connectionUri = ConcurrentHashMap<String, String>()
        return suspendCancellableCoroutine { cont ->
            for (relay in usableRelays) {
                if (done.get()) break
                val requestId = UUID.randomUUID().toString().replace("-", "")
                val ws = relayHttpClient.newWebSocket(
                    Request.Builder().url(relay).build(),
                    NostrConnectListener(
                        signer,
                        requestId,
                        connectionUri,
                        relay,
                        failures,
                        ArrayList(usableRelays),
                        done,
                        cont,
                        secret,
                        sockets
                    )
                )
                sockets.add(ws)
                // A relay may have finished while this socket was being opened, so the new socket
                // is closed at once with the normal close code 1000.
                if (done.get()) ws.close(1000, "connection already established")
            }
            cont.invokeOnCancellation {
                done.set(true)
                sockets.forEach { it.cancel() }
            }
        }
    }

}
