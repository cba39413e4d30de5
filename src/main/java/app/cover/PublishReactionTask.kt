/*
 * Suspend helpers for event ids. One hands an id to the event repository; the other builds an
 * unsigned kind-5 JSON event tagged with the id and passes it to the publisher with a signer.
 */
package app.cover

import app.events.EventRepository
import app.sidesheet.SideSheetHelper
import nostr.NostrPublisher
import org.json.JSONArray
import org.json.JSONObject

suspend fun processEvent(eventId: String?) {
    EventRepository.instance.process(eventId)
}

suspend fun publishReaction(eventId: String?) {
    val safeId = eventId.orEmpty()
    // Null is turned into an empty string, so null, empty and whitespace-only ids all fail here.
    if (safeId.isBlank()) {
        throw IllegalArgumentException("Reaction event id is required")
    }

    val signer = SideSheetHelper.createSigner()
    if (signer == null) {
        throw IllegalStateException("Connect a Nostr signer before reacting")
    }

    val reaction = JSONObject()
        .put("kind", 5)
        .put("content", "")
        .put("created_at", System.currentTimeMillis() / 1000L)
        .put("tags", JSONArray().put(JSONArray().put("e").put(safeId)))

    NostrPublisher.signAndSend(signer, reaction, emptyList())
}
