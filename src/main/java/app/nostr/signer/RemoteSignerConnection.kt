package app.nostr.signer

import android.content.Context
import app.common.ErrorLogger
import app.event.ActionRegistry
import app.parse.AppUtils
import com.moread.reader.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import nostr.AccountManager
import nostr.BunkerConnection
import nostr.ClientKeyPair
import nostr.Nip44
import nostr.NostrConnect
import nostr.NostrConnectJob
import nostr.NostrConnectToken
import nostr.Session
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Remote-signer (NIP-46) sign-in of the signer dialog, over the relays the bunker URI or the
 * nostrconnect QR names: the bunker handshake (connect, then get_public_key), the wait for a signer
 * that scanned the QR, saving the session, and what the dialog does once a signer is connected.
 * Requests and answers are kind-24133 events whose content is NIP-44 encrypted between the client
 * key and the signer.
 */
internal object RemoteSignerConnection {
    /** How long the signer may take to answer each request (two minutes). */
    private const val REQUEST_TIMEOUT_MS = 120_000L

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build()
    }

    /**
     * Logs in with a bunker:// URI: sends connect (with the URI's secret) and get_public_key to the
     * signer, saves the session and returns the user's public key.
     */
    suspend fun loginWithBunker(uri: String, onAuthUrl: (String) -> Unit): String {
        val connection: BunkerConnection = NostrConnect.parseBunkerUri(uri)
        val keyPair = NostrConnect.generateKeyPair()
        val relays = connection.relays.map { it.toString() }
        // connect's params: the signer's key, the URI's secret ("" for none) and the permissions asked for.
        val connectParams = listOf(connection.signerPubkey, connection.secret ?: "", NostrConnect.permissions)
        request(relays, keyPair, connection.signerPubkey, "connect", connectParams, emptyList(), onAuthUrl)
        val userPubkey = getUserPubkey(relays, keyPair, connection.signerPubkey, emptyList(), onAuthUrl)
        AccountManager.saveBunkerSession(
            Session(uri, keyPair.privateKey, keyPair.publicKey, connection.signerPubkey, userPubkey, relays),
        )
        return userPubkey
    }

    /**
     * Waits, until cancelled, for a signer that scanned the nostrconnect QR of [token] to answer with
     * its secret; acknowledges a connect request, asks for the user's public key, saves the session
     * and returns that key.
     */
    suspend fun awaitNostrConnect(token: NostrConnectToken, keyPair: ClientKeyPair, onAuthUrl: (String) -> Unit): String {
        val relays = token.relays.map { it.toString() }
        // The first commit's wait (NostrConnectJob): messages that are not for this pairing (another
        // secret, a foreign sender) are skipped; null is a reply with an unsupported method.
        val message = NostrConnectJob(relays, keyPair, token.secret).run()
            ?: throw IOException("The signer answered the nostrconnect pairing with an unsupported method")
        val signerPubkey = message.approval.signerPubkey
        val ack = if (message.isConnectRequest) {
            val reply = JSONObject().put("id", message.approval.requestId).put("result", "ack")
            listOf(NostrConnect.buildEncryptedRequest(keyPair, signerPubkey, reply, System.currentTimeMillis() / 1000L))
        } else {
            emptyList()
        }
        val userPubkey = getUserPubkey(relays, keyPair, signerPubkey, ack, onAuthUrl)
        AccountManager.saveBunkerSession(
            Session(token.uri, keyPair.privateKey, keyPair.publicKey, signerPubkey, userPubkey, relays),
        )
        return userPubkey
    }

    /** What the dialog does once a remote signer is connected and saved; runs on the main thread. */
    fun onConnected(dialog: NostrSignerDialog, userPubkey: String, context: Context) {
        dialog.onConnected()
        // onFirstConnect runs at most once for each showing of the dialog.
        if (!dialog.callbackInvoked) {
            dialog.callbackInvoked = true
            dialog.onFirstConnect()
        }
        dialog.dismissDialog()
        dialog.syncPubkey(userPubkey)
        ActionRegistry.get("refreshReviewSummary").post("")
        AppUtils.toast(context, context.getString(R.string.nostr_signer_connected), 0)
    }

    /** A failed connection: logged, and its message (or a generic one) shown. */
    fun onFailed(error: Throwable, context: Context) {
        ErrorLogger.log("Nostr signer connection failed", error, context = "Nostr")
        AppUtils.toast(context, error.localizedMessage ?: context.getString(R.string.nostr_signer_failed), 0)
    }

    private suspend fun getUserPubkey(
        relays: List<String>,
        keyPair: ClientKeyPair,
        signerPubkey: String,
        before: List<JSONObject>,
        onAuthUrl: (String) -> Unit,
    ): String {
        val userPubkey = request(relays, keyPair, signerPubkey, "get_public_key", emptyList(), before, onAuthUrl)
            .trim().lowercase(Locale.ROOT)
        require(NostrConnect.isValidPubkey(userPubkey)) { "Remote signer returned an invalid user public key" }
        return userPubkey
    }

    /**
     * Sends one request to the signer (after the events in [before]) and returns its result. An
     * auth_url answer is handed to [onAuthUrl] once and the wait goes on; an error answer fails.
     */
    private suspend fun request(
        relays: List<String>,
        keyPair: ClientKeyPair,
        signerPubkey: String,
        method: String,
        params: List<String>,
        before: List<JSONObject>,
        onAuthUrl: (String) -> Unit,
    ): String {
        val request = NostrConnect.createRequest(keyPair, signerPubkey, method, params, System.currentTimeMillis() / 1000L)
        val conversationKey = Nip44.getConversationKey(keyPair.privateKey, NostrConnect.hexToBytes(signerPubkey))
        val authShown = AtomicBoolean(false)
        // A timeout is reported as a failure (an IOException), not as a cancellation.
        return withTimeoutOrNull(REQUEST_TIMEOUT_MS) {
            subscribe(relays, keyPair, before + request.event) { event ->
                if (event.optString("pubkey") != signerPubkey) return@subscribe null
                val reply = runCatching { JSONObject(Nip44.decrypt(event.optString("content"), conversationKey)) }
                    .getOrNull() ?: return@subscribe null
                if (reply.optString("id") != request.requestId) return@subscribe null
                val result = reply.optString("result")
                val error = reply.optString("error")
                if (result == "auth_url") {
                    if (error.isNotBlank() && authShown.compareAndSet(false, true)) onAuthUrl(error)
                    return@subscribe null
                }
                if (error.isNotBlank()) throw IOException(error)
                result
            }
        } ?: throw IOException("The remote signer did not answer $method in time")
    }

    /**
     * Subscribes on every relay to kind-24133 events addressed to [keyPair], publishes [send] on each
     * once subscribed, and returns the first value [accept] makes of an event (null skips it; a throw
     * fails the wait). Fails when every relay has failed; cancelling closes the sockets.
     */
    private suspend fun <T : Any> subscribe(
        relays: List<String>,
        keyPair: ClientKeyPair,
        send: List<JSONObject>,
        accept: (JSONObject) -> T?,
    ): T {
        val usable = relays.map { it.trim() }.filter { it.startsWith("wss://", ignoreCase = true) }.distinct()
        require(usable.isNotEmpty()) { "At least one wss:// relay is required" }
        return suspendCancellableCoroutine { cont ->
            val settled = AtomicBoolean(false)
            val failures = AtomicInteger(0)
            val errors = ConcurrentHashMap<String, String>()
            val sockets = CopyOnWriteArrayList<WebSocket>()
            val subscriptionId = UUID.randomUUID().toString().replace("-", "").take(16)

            fun finish(result: Result<T>) {
                if (!settled.compareAndSet(false, true)) return
                sockets.forEach { it.close(1000, null) }
                sockets.clear()
                result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
            }

            fun relayFailed(relay: String, reason: String) {
                // Each relay counts once, whichever of its callbacks reports first.
                if (errors.putIfAbsent(relay, reason) != null) return
                if (failures.incrementAndGet() == usable.size) {
                    val detail = usable.joinToString("; ") { "$it: ${errors[it] ?: "closed"}" }
                    finish(Result.failure(IOException("All relays failed ($detail)")))
                }
            }

            for (relay in usable) {
                val listener = object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        // Answers sent shortly before the subscription starts are still delivered.
                        val filter = JSONObject().put("kinds", JSONArray().put(24133))
                            .put("#p", JSONArray().put(keyPair.publicKey))
                            .put("since", System.currentTimeMillis() / 1000L - 60L)
                        var sent = webSocket.send(JSONArray().put("REQ").put(subscriptionId).put(filter).toString())
                        for (event in send) {
                            sent = sent && webSocket.send(JSONArray().put("EVENT").put(event).toString())
                        }
                        if (!sent) relayFailed(relay, "unable to send")
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        if (settled.get()) return
                        val frame = runCatching { JSONArray(text) }.getOrNull() ?: return
                        if (frame.optString(0) != "EVENT" || frame.optString(1) != subscriptionId) return
                        val event = frame.optJSONObject(2) ?: return
                        try {
                            accept(event)?.let { finish(Result.success(it)) }
                        } catch (t: Throwable) {
                            finish(Result.failure(t))
                        }
                    }

                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        webSocket.close(1000, null)
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        if (!settled.get()) relayFailed(relay, "closed: $code $reason")
                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        if (!settled.get()) relayFailed(relay, t.localizedMessage ?: t.toString())
                    }
                }
                val socket = client.newWebSocket(Request.Builder().url(relay).build(), listener)
                sockets.add(socket)
                if (settled.get()) socket.close(1000, null)
            }
            cont.invokeOnCancellation {
                settled.set(true)
                sockets.forEach { it.cancel() }
            }
        }
    }
}
