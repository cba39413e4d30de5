/*
 * Pairs a published event, held as JSON, with the set of relays that accepted it; both fields take
 * part in equality and hashing.
 */
package nostr;

import java.util.Set;

import org.json.JSONObject;

public final class PublishedEvent {
    public final JSONObject event;
    /**
     * Set equality ignores order, so two results match when the same event was accepted by the
     * same relays in any order.
     */
    public final Set<String> acceptedRelays;

    public PublishedEvent(JSONObject jSONObject, Set set) {
        this.event = jSONObject;
        this.acceptedRelays = set;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishedEvent)) {
            return false;
        }
        PublishedEvent publishedEvent = (PublishedEvent) obj;
        return this.event.equals(publishedEvent.event) && this.acceptedRelays.equals(publishedEvent.acceptedRelays);
    }

    public int hashCode() {
        return this.acceptedRelays.hashCode() + (this.event.hashCode() * 31);
    }

    public String toString() {
        return "Published(event=" + this.event + ", acceptedRelays=" + this.acceptedRelays + ")";
    }
}
