/*
 * Groups per-relay publish results with a set of accepted relays, compared and hashed as a value
 * on both.
 */
package nostr;

import java.util.List;
import java.util.Set;

public final class PublishOutcome {
    public final Set acceptedRelays;
    public final List<RelayPublishResult> results;

    public PublishOutcome(List results, Set acceptedRelays) {
        // results must be non-null; acceptedRelays is stored without a check, and nothing here
        // ties it to the accepted flags inside results.
        results.getClass();
        this.acceptedRelays = acceptedRelays;
        this.results = results;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PublishOutcome)) return false;
        PublishOutcome publishOutcome = (PublishOutcome) obj;
        return this.acceptedRelays.equals(publishOutcome.acceptedRelays) && kotlin.jvm.internal.Intrinsics.areEqual(this.results, publishOutcome.results);
    }

    public final int hashCode() {
        // 31 times the set's hash plus the list's hash, so outcomes with equal sets and lists hash
        // alike.
        return this.results.hashCode() + this.acceptedRelays.hashCode() * 31;
    }

    public final String toString() {
        return "PublishOutcome(acceptedRelays=" + this.acceptedRelays + ", results=" + this.results + ")";
    }
}
