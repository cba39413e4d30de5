package io.legado.app.help.nostr

import ba.SearchItemBinder
import app.common.ErrorLogger
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import nostr.BunkerConnection
import nostr.ClientKeyPair
import nostr.NostrConnect
import nostr.PublishOutcome
import nostr.RelayRaceJob
import nostr.RelayPublishResult
import nostr.RpcRequest
import nostr.RpcResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Publish logic for Nostr events to relays
 */
@Suppress("unused")
object NostrPublisher {

    /** [publishEvent] as the signer sign-in (SourceTaskCoroutine, as NostrClient) calls it. */
    suspend fun publish(relays: List<String>, eventJson: JSONObject, timeoutMs: Long): PublishOutcome =
        publishEvent(relays, eventJson, timeoutMs)

    /** [sendNip46Request] as the signer sign-in (SourceTaskCoroutine, as NostrClient) calls it. */
    suspend fun sendRequest(
        bunkerConnection: BunkerConnection,
        clientKeys: ClientKeyPair,
        request: RpcRequest,
        onAuthUrl: ((String) -> Unit)? = null
    ): RpcResponse = sendNip46Request(bunkerConnection, clientKeys, request, onAuthUrl = onAuthUrl)

    //
    // Event publishing
    //

    /**
     * Publishes an event to multiple relays.
     *
     * @param relays Relay URLs to publish to
     * @param eventJson The signed event as a JSON object
     * @param timeoutMs Timeout in milliseconds
     * @return Publish result
     * @throws IllegalArgumentException if no valid relays are available or the event is unsigned
     * @throws NostrRelayException if no relay accepted the event
     */
    suspend fun publishEvent(
        relays: List<String>,
        eventJson: JSONObject,
        timeoutMs: Long
    ): PublishOutcome {
        val validRelays = relays.distinct().filter { it.startsWith("wss://", ignoreCase = true) }
        require(validRelays.isNotEmpty()) { "No valid Relay available for publishing" }
        // A missing or blank id counts as unsigned.
        val eventId = eventJson.optString("id").takeIf { it.isNotBlank() }
        requireNotNull(eventId) { "Cannot publish an unsigned event" }

        // All relays run in parallel and awaitAll waits for every one. publishToRelay reports
        // failures as results, so one slow relay delays the return. With timeoutMs = 10000, one
        // relay can take 10000 + 15000 = 25000 ms.
        val results = coroutineScope {
            validRelays.map { relay -> async { publishToRelay(relay, eventJson, eventId, timeoutMs) } }.awaitAll()
        }
        // A single accepting relay is enough for success.
        val successRelays = results.filter { it.success }.map { it.relay }.toSet()
        if (successRelays.isEmpty()) {
            throw NostrRelayException(
                formatRelayErrors(
                    message = "No Relay accepted the Nostr event",
                    relays = validRelays,
                    errors = results.associate { it.relay to (it.error ?: "no response") }
                )
            )
        }
        return PublishOutcome(results, successRelays)
    }

    internal suspend fun publishToRelay(
        relay: String,
        eventJson: JSONObject,
        eventId: String,
        timeoutMs: Long
    ): RelayPublishResult {
        val first = runCatching { withTimeout(timeoutMs) { publishToRelay(relay, eventJson, eventId) } }
        if (first.isSuccess) return RelayPublishResult(relay = relay, success = true, error = null)
        val firstError = first.exceptionOrNull()!!
        // TimeoutCancellationException is a CancellationException too. Only outside cancellation
        // is rethrown, so the scope still cancels, while this call's own timeout counts as a
        // transport failure.
        if (firstError is CancellationException && firstError !is TimeoutCancellationException) throw firstError
        // Relay rejections are not retried.
        if (firstError is RelayRejectedException) {
            return RelayPublishResult(relay = relay, success = false, error = firstError.message ?: "relay rejected the event")
        }
        ErrorLogger.log(
            "Nostr publish relay ${SearchItemBinder.formatForLog(relay)} 传输层失败，重试一次(+5000ms): ${describeError(firstError, timeoutMs)}",
            tag = "Nostr"
        )
        // The retry gets 5000 ms more, for example 10000 becomes 15000.
        val secondTimeout = timeoutMs + 5000
        val second = runCatching { withTimeout(secondTimeout) { publishToRelay(relay, eventJson, eventId) } }
        if (second.isSuccess) return RelayPublishResult(relay = relay, success = true, error = null)
        val secondError = second.exceptionOrNull()!!
        if (secondError is CancellationException && secondError !is TimeoutCancellationException) throw secondError
        return RelayPublishResult(
            relay = relay, success = false,
            error = if (secondError is RelayRejectedException) secondError.message ?: "relay rejected the event"
            else describeError(secondError, secondTimeout)
        )
    }

    /** Human-readable failure reason for an exception raised while connecting to a relay. */
    private fun describeError(error: Throwable, timeoutMs: Long): String =
        if (error is TimeoutCancellationException) "timed out after ${timeoutMs}ms"
        else error.localizedMessage ?: error.toString()

    private fun formatRelayErrors(message: String, relays: List<String>, errors: Map<String, String>): String =
        buildString {
            append(message); append(" (")
            append(relays.joinToString("; ") { "$it: ${errors[it] ?: "no response"}" })
            append(")")
        }

    /**
     * Sends a NIP-46 bunker request and waits for a response from a Relay.
     *
     * @param bunkerConnection Bunker connection
     * @param clientKeys Client keypair
     * @param request RPC request
     * @param timeoutMs Timeout in milliseconds (default: 65000)
     * @return RPC response
     * @throws IllegalArgumentException if no valid relays are available
     * @throws NostrRelayException if no relay responds
     */
    suspend fun sendNip46Request(
        bunkerConnection: BunkerConnection,
        clientKeys: ClientKeyPair,
        request: RpcRequest,
        timeoutMs: Long = 65000,
        onAuthUrl: ((String) -> Unit)? = null
    ): RpcResponse {
        val relays = bunkerConnection.relays
            .distinct()
            .filter { it.startsWith("wss://", ignoreCase = true) }
        require(relays.isNotEmpty()) { "No valid Relay available for NIP-46 request" }
        // 只处理协议层超时：用全新 request id 重发一次。
        var current = request
        // At most two attempts. Only a timeout leads to the second one.
        repeat(2) { attempt ->
            if (attempt > 0) {
                delay(2000)
                // The retry keeps the method and params but builds a fresh request with the
                // current time in seconds.
                current = NostrConnect.createRequest(
                    clientKeys,
                    bunkerConnection.signerPubkey,
                    current.method,
                    current.params,
                    System.currentTimeMillis() / 1000
                )
            }
            try {
                // The cast throws ClassCastException if a subscription delivers anything other
                // than an RpcResponse.
                return awaitRelayResponses(timeoutMs, relays, "NIP-46 request") { relayErrors ->
                    RelayRaceJob(bunkerConnection.signerPubkey, clientKeys, current, onAuthUrl).run(relays, relayErrors)
                } as RpcResponse
            } catch (error: Throwable) {
                // A timeout arrives either bare or wrapped by awaitRelayResponses in a
                // NostrRelayException.
                val timedOut = error is TimeoutCancellationException ||
                    (error is NostrRelayException && error.cause is TimeoutCancellationException)
                // Errors other than timeouts, and a second timeout, go straight to the caller.
                if (!timedOut || attempt == 1) throw error
                ErrorLogger.log(
                    "NIP-46 request timed out after ${timeoutMs}ms, retrying with a new request id (${attempt + 1}/1)",
                    error,
                    tag = "Nostr"
                )
            }
        }
        // The loop always returns or throws, so this only gives the function a Nothing-typed end.
        error("NIP-46 request ended without a response")
    }

    private suspend fun awaitRelayResponses(
        timeoutMs: Long,
        relays: List<String>,
        label: String,
        race: suspend (MutableMap<String, String>) -> Any?
    ): Any? {
        require(relays.isNotEmpty()) { "No valid Relay available for $label" }
        // Keeps the last reason for each relay so the timeout message can list why each one
        // failed.
        val relayErrors = ConcurrentHashMap<String, String>()
        return try {
            // One timeout covers the whole race across all relays, not each relay separately.
            withTimeout(timeoutMs) { race(relayErrors) }
        } catch (e: TimeoutCancellationException) {
            val message = formatRelayErrors(
                message = "$label timed out after ${timeoutMs}ms",
                relays = relays,
                errors = relayErrors
            )
            ErrorLogger.log(message, e, tag = "Nostr")
            // The timeout is kept as the cause so sendNip46Request can recognise it and retry.
            throw NostrRelayException(message, e)
        }
    }
}
