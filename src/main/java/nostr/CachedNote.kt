// A paragraph's excerpt event already on the relays, as NostrBookSource finds it for NostrPublisher.
package nostr

/**
 * An excerpt event (kind 9802) already on the relays for a paragraph: its [eventId], the [relay] it was seen on
 * (null when no relay reported it) and its author's [pubkey]. NostrPublisher reuses it instead of publishing a new
 * excerpt.
 */
data class CachedNote(val eventId: String, val relay: String?, val pubkey: String)
