// NostrEvent's members under the names its Kotlin callers use.
package nostr

// NostrEvent as its Kotlin callers (NostrBookSource) read it: tag values, the root event id, the reply tree
// (children) and the root author copied onto each node (rootExcerptPubkey).

/** The values of this event's tags named [name]. */
fun NostrEvent.tagValues(name: String): List<String> = getTagValues(name)

/** The first value of this event's "E" tags, or "". */
fun NostrEvent.rootEventId(): String = getRootEventId()

/** The replies hung under this event when the comment tree was built. */
@Suppress("UNCHECKED_CAST")
val NostrEvent.replies: List<NostrEvent>
    get() = (children as List<NostrEvent>?).orEmpty()

/** The root author copied onto this node of the comment tree, if any. */
val NostrEvent.rootPubkey: String?
    get() = rootExcerptPubkey

/** This event with other [replies] and [rootPubkey]; the tags list is shared. */
fun NostrEvent.copy(replies: List<NostrEvent> = this.replies, rootPubkey: String? = rootExcerptPubkey): NostrEvent =
    NostrEvent.copy(this, replies, rootPubkey, 0)
