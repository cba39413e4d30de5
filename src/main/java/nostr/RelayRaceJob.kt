/*
 * Races one NIP-46 request across several relays. A socket is opened to each relay, and all
 * listeners share the done flag, the failure counter, resultSent and the socket list, so the first
 * relay to answer can settle the continuation and the others can stop. onRelayFailed is the shared
 * failure path, and it resumes with an error only once every relay has failed. Cancelling the
 * coroutine marks the job done and cancels every socket.
 */
package nostr

import app.common.ErrorLogger
import nostr.Nip46ResponseListener as RelayRaceListener
import nostr.RpcRequest as ToolArgs
import nostr.RpcResponse as EnvelopeResult
import io.legado.app.help.nostr.NostrRelayException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Request
import okhttp3.WebSocket
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RelayRaceJob(
    private val secret: String,
    private val signer: ClientKeyPair,
    private val callback: ToolArgs,
    private val handler: ((String) -> Unit)?
) {
    suspend fun run(relays: List<String>, url: Map<String, String>): EnvelopeResult? =
        suspendCancellableCoroutine { cont ->
            val done = AtomicBoolean(false)
            val failures = AtomicInteger(0)
            val sockets = CopyOnWriteArrayList<WebSocket>()
            val resultSent = AtomicBoolean(false)
            // The list is used as given, and its size is the failure count at which onRelayFailed
            // gives up.
            for (relay in relays) {
                if (done.get()) break

                val requestId = UUID.randomUUID().toString().replace("-", "")
                val ws = relayHttpClient.newWebSocket(
                    Request.Builder().url(relay).build(),
                    RelayRaceListener(
                        relay,
                        signer,
                        requestId,
                        callback,
                        url,
                        failures,
                        relays,
                        done,
                        cont,
                        secret,
                        handler,
                        resultSent,
                        sockets
                    )
                )
                sockets.add(ws)
                // A response may already have settled the race while this socket was opening, so
                // the socket is closed with the normal close code.
                if (done.get()) ws.close(1000, "response already received")
            }
            cont.invokeOnCancellation {
                done.set(true)
                sockets.forEach { it.cancel() }
            }
        }

    companion object {

        @JvmStatic
        fun onRelayFailed(
            relayErrors: MutableMap<String, String>,
            failures: AtomicInteger,
            relays: List<String>,
            done: AtomicBoolean,
            cont: CancellableContinuation<EnvelopeResult?>,
            url: String,
            t: Throwable
        ) {
            // Keeps the latest error for each relay URL so the final message can name each one.
            relayErrors[url] = t.localizedMessage ?: t.toString()
            val failed = failures.incrementAndGet()
            // With 3 relays, the third failure makes failed 3 and ends the race. compareAndSet
            // keeps this path from resuming once a response or a cancellation has already set
            // done.
            if (failed == relays.size && done.compareAndSet(false, true)) {
                val details = "All NIP-46 relays failed (" +
                    relays.joinToString(separator = "; ") { "$it: ${relayErrors[it]}" } + ")"
                ErrorLogger.log(details, t, tag = "Nostr")
                val cause = NostrRelayException(details, t)
                cont.resumeWithException(cause)
            }
        }
    }
}
