// The Nostr relay query (REQ until EOSE on several relays) that NostrBookSource calls as relay.RelayQuery.fetch.
package relay

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import nostr.NostrEvent
import nostr.SubscriptionListener
import nostr.relayHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Queries relays for the events matching one filter (REQ until EOSE, on every relay at once, through
 * [SubscriptionListener]) and gathers the answers: each event once, and the relays that reported it.
 */
object RelayQuery {
    /** How long one relay gets to answer, in milliseconds. */
    private const val RELAY_TIMEOUT_MS = 15_000L

    /**
     * The events matching [filter] on [relays], each once in the order first seen, and for each event id the relays
     * that returned it. A relay that fails or times out is skipped; when every relay fails, the first failure is
     * thrown.
     */
    suspend fun fetch(relays: List<String>, filter: JSONObject): Pair<List<NostrEvent>, Map<String, List<String>>> {
        val targets = relays.distinct()
        if (targets.isEmpty()) return Pair(emptyList(), emptyMap())
        val answers = coroutineScope {
            targets.map { relay ->
                async { relay to runCatching { withTimeout(RELAY_TIMEOUT_MS) { query(relay, filter) } } }
            }.awaitAll()
        }
        val failures = answers.mapNotNull { it.second.exceptionOrNull() }
        if (failures.size == answers.size) throw failures.first()
        val events = LinkedHashMap<String, NostrEvent>()
        val sources = LinkedHashMap<String, MutableList<String>>()
        for ((relay, result) in answers) {
            for (event in result.getOrNull().orEmpty()) {
                events.putIfAbsent(event.id, event)
                val seenOn = sources.getOrPut(event.id) { ArrayList() }
                if (relay !in seenOn) seenOn.add(relay)
            }
        }
        return Pair(ArrayList(events.values), sources)
    }

    /** One relay's events for [filter], collected until its EOSE. Cancelling closes the socket. */
    private suspend fun query(relay: String, filter: JSONObject): List<NostrEvent> =
        suspendCancellableCoroutine { cont ->
            val done = AtomicBoolean(false)
            val socket = relayHttpClient.newWebSocket(
                Request.Builder().url(relay).build(),
                SubscriptionListener(UUID.randomUUID().toString().replace("-", ""), filter, done, ArrayList<NostrEvent>(), cont),
            )
            cont.invokeOnCancellation {
                done.set(true)
                socket.cancel()
            }
        }
}
