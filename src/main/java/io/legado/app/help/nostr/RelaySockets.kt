package io.legado.app.help.nostr

// The relay client's socket work that NostrPublisher calls but the tree lacks: publishing one event to one relay,
// racing a request across relays, and one relay's NIP-46 response subscription; plus RelayPublishResult under the
// names the relay client uses (relay, success, error).

import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nostr.ClientKeyPair
import nostr.Nip44
import nostr.NostrConnect
import nostr.RelayPublishResult
import nostr.RpcRequest
import nostr.RpcResponse
import nostr.WebSocketOpener
import nostr.relayHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import support.EventParser

/** One relay's publish result, as the relay client names its parts (success = accepted, error = reason). */
internal fun RelayPublishResult(relay: String, success: Boolean, error: String?): RelayPublishResult =
    RelayPublishResult(relay, success, error)

internal val RelayPublishResult.success: Boolean get() = accepted

internal val RelayPublishResult.error: String? get() = reason

/** NIP-46 event kind of requests and responses. */
private const val NIP46_KIND = 24133

/**
 * Sends the signed event to one relay and waits for its OK, through the relay client's own socket
 * ([nostr.WebSocketOpener] with [RelayPublishListener]): returns when the relay accepts it; throws
 * [RelayRejectedException] with the relay's message when it refuses it, and another exception when the
 * connection fails or closes before an answer. Cancelling closes the socket.
 */
internal suspend fun publishToRelay(relay: String, eventJson: JSONObject, eventId: String) {
    WebSocketOpener(relay, eventJson, eventId).open()
}

/**
 * Opens [openSubscription] on every relay at once and returns the first value one of them delivers; the others are
 * then cancelled. A relay's failure (delivered or thrown) goes to [onRelayError] with its reason; when every relay
 * has failed, a [NostrRelayException] listing them is thrown.
 */
internal suspend fun relayRace(
    relays: List<String>,
    onRelayError: (String, String) -> Unit,
    openSubscription: suspend (String, (Result<Any?>) -> Unit) -> Unit
): Any? = coroutineScope {
    val winner = CompletableDeferred<Any?>()
    val reasons = LinkedHashMap<String, String>()
    val failures = AtomicInteger(0)
    val jobs = relays.map { relay ->
        val failed = AtomicBoolean(false)
        fun fail(error: Throwable) {
            if (!failed.compareAndSet(false, true)) return
            val reason = error.localizedMessage ?: error.toString()
            onRelayError(relay, reason)
            synchronized(reasons) { reasons[relay] = reason }
            if (failures.incrementAndGet() == relays.size) {
                val details = synchronized(reasons) { relays.joinToString("; ") { "$it: ${reasons[it]}" } }
                winner.completeExceptionally(NostrRelayException("All relays failed ($details)", error))
            }
        }
        launch {
            try {
                openSubscription(relay) { result ->
                    result.fold(onSuccess = { winner.complete(it) }, onFailure = { fail(it) })
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                fail(e)
            }
        }
    }
    try {
        winner.await()
    } finally {
        jobs.forEach { it.cancel() }
    }
}

/** Request ids whose auth_url was already handed on, so a URL that comes over several relays opens once. */
private val authUrlsShown: MutableSet<String> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

/**
 * One relay's part of a NIP-46 request: subscribes to kind-24133 events addressed to the client, sends the request
 * event, and delivers the signer's response to [request] (decrypted with the client key and [remotePubkey]) through
 * [resultChannel]; an auth_url response goes to [onAuthUrl] instead and the wait goes on. A connection failure, a
 * NIP-42 auth demand, a rejected request event or a closed subscription is delivered as a failure. Returns when a
 * result was delivered; cancelling closes the socket.
 */
internal suspend fun subscribeToNip46Response(
    relay: String,
    remotePubkey: String,
    clientKeys: ClientKeyPair,
    request: RpcRequest,
    resultChannel: (Result<Any?>) -> Unit,
    onAuthUrl: ((String) -> Unit)?
) {
    suspendCancellableCoroutine<Unit> { cont ->
        val done = AtomicBoolean(false)
        val subscriptionId = UUID.randomUUID().toString().replace("-", "")
        fun finish(socket: WebSocket, result: Result<Any?>) {
            if (!done.compareAndSet(false, true)) return
            socket.close(1000, null)
            resultChannel(result)
            cont.resume(Unit)
        }
        fun failure(message: String): Result<Any?> = Result.failure(IllegalStateException(message))
        val socket = relayHttpClient.newWebSocket(Request.Builder().url(relay).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                val filter = JSONObject().put("kinds", JSONArray().put(NIP46_KIND)).put("#p", JSONArray().put(clientKeys.publicKey))
                // The subscription goes out before the request, so a fast reply is not missed.
                if (!webSocket.send(JSONArray().put("REQ").put(subscriptionId).put(filter).toString()) ||
                    !webSocket.send(JSONArray().put("EVENT").put(request.event).toString())
                ) {
                    finish(webSocket, failure("Unable to send NIP-46 request to $relay"))
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = runCatching { JSONArray(text) }.getOrNull() ?: return
                when (message.optString(0)) {
                    "AUTH" -> finish(webSocket, failure("relay requires NIP-42 auth"))
                    "OK" -> if (message.optString(1) == request.event.optString("id") && !message.optBoolean(2)) {
                        finish(webSocket, failure(message.optString(3).ifBlank { "relay rejected the NIP-46 request event" }))
                    }
                    "CLOSED" -> if (message.optString(1) == subscriptionId) {
                        finish(webSocket, failure("subscription closed: ${message.optString(2)}"))
                    }
                    "EVENT" -> if (message.optString(1) == subscriptionId) {
                        val response = message.optJSONObject(2)?.let { decodeResponse(it, remotePubkey, clientKeys) }
                        // Undecryptable replies and replies to other requests are skipped.
                        if (response == null || response.id != request.requestId) return
                        if (response.result == "auth_url" && onAuthUrl != null) {
                            val url = response.error ?: return
                            if (authUrlsShown.add(request.requestId)) onAuthUrl(url)
                            return
                        }
                        finish(webSocket, Result.success(response))
                    }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                finish(webSocket, failure("NIP-46 relay closed before responding: $relay"))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                finish(webSocket, Result.failure(t))
            }
        })
        cont.invokeOnCancellation {
            done.set(true)
            socket.cancel()
        }
    }
}

/** The signer's response in a verified kind-24133 event addressed to the client, or null when it is none. */
private fun decodeResponse(eventJson: JSONObject, remotePubkey: String, clientKeys: ClientKeyPair): RpcResponse? {
    val event = EventParser.parse(eventJson) ?: return null
    if (event.kind != NIP46_KIND || !event.getTagValues("p").contains(clientKeys.publicKey)) return null
    return runCatching {
        val conversationKey = Nip44.getConversationKey(clientKeys.privateKey, NostrConnect.hexToBytes(remotePubkey))
        val payload = JSONObject(Nip44.decrypt(event.content, conversationKey))
        // Blank result or error strings count as absent.
        RpcResponse(
            payload.optString("id"),
            payload.optString("result").ifBlank { null },
            payload.optString("error").ifBlank { null }
        )
    }.getOrNull()
}
