package io.legado.app.help.nostr

// The relay client's socket work that NostrPublisher calls but the tree lacks: publishing one event to one relay
// (the NIP-46 race is nostr.RelayRaceJob); plus RelayPublishResult under the names the relay client uses (relay,
// success, error).

import nostr.RelayPublishResult
import nostr.WebSocketOpener
import org.json.JSONObject

/** One relay's publish result, as the relay client names its parts (success = accepted, error = reason). */
internal fun RelayPublishResult(relay: String, success: Boolean, error: String?): RelayPublishResult =
    RelayPublishResult(relay, success, error)

internal val RelayPublishResult.success: Boolean get() = accepted

internal val RelayPublishResult.error: String? get() = reason

/**
 * Sends the signed event to one relay and waits for its OK, through the relay client's own socket
 * ([nostr.WebSocketOpener] with [RelayPublishListener]): returns when the relay accepts it; throws
 * [RelayRejectedException] with the relay's message when it refuses it, and another exception when the
 * connection fails or closes before an answer. Cancelling closes the socket.
 */
internal suspend fun publishToRelay(relay: String, eventJson: JSONObject, eventId: String) {
    WebSocketOpener(relay, eventJson, eventId).open()
}
