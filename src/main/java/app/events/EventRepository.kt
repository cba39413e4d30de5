package app.events

import kotlinx.coroutines.delay
import nostr.NostrBookSource

/** The user's events on the user's relays, as the unlike path (`app/cover/PublishReactionTask`) deletes them. */
class EventRepository {

    /** A deletion of [eventId] was sent: waits (up to about three seconds) until the user's relays no longer give the event. */
    suspend fun process(eventId: String?) {
        val id = eventId?.takeIf { it.isNotBlank() } ?: return
        repeat(10) {
            if (NostrBookSource.fetchEventsByIds(listOf(id))[id] == null) return
            delay(300)
        }
    }

    companion object {
        @JvmStatic
        val instance = EventRepository()
    }
}
