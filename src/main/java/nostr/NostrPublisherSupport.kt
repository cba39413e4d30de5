// Calls nostr.NostrPublisher makes under other names (relay client publish, signer call, named-argument records).
package nostr

// What nostr.NostrPublisher calls under other names: the relay client's publish (io.legado's NostrPublisher
// publishEvent), the signer's suspend signing call (ResponseParser.parseResponse), and PublishedEvent and
// PublishedComment built with named arguments.

import io.legado.app.help.nostr.NostrPublisher as RelayClient
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject

private typealias PublishedEventRecord = PublishedEvent
private typealias PublishedCommentRecord = PublishedComment

/** Publishes the signed [event] to [relays] (the relay client's publishEvent). */
internal suspend fun RelayClient.publish(relays: List<String>, event: JSONObject, timeoutMs: Long): PublishOutcome =
    publishEvent(relays, event, timeoutMs)

/** Has the signer sign [event] and gives the signed event; the signer may suspend on the caller's continuation. */
internal suspend fun ResponseParser.parseResponse(event: JSONObject): JSONObject =
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> SignerCalls.sign(this, event, cont) } as JSONObject?
        ?: error("The signer refused to sign the event")

/** The signed [event] and the relays that accepted it. */
internal fun PublishedEvent(event: JSONObject, acceptedRelays: Collection<*>): PublishedEvent =
    PublishedEventRecord(event, acceptedRelays as? Set<*> ?: acceptedRelays.toSet())

/** A published comment and the excerpt (id and author) it hangs under. */
internal fun PublishedComment(event: JSONObject, excerptEventId: String, excerptAuthorPubkey: CharSequence): PublishedComment =
    PublishedCommentRecord(event, excerptEventId, excerptAuthorPubkey.toString())
