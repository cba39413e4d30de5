/*
 * Immutable summary of a relay query with value equality: a map of per-relay counts, a list of
 * unlocated entries, and a flag for a failed relay request.
 */
package nostr;

import java.util.List;
import java.util.Map;

/**
 * Per-relay counts, the unlocated entries and whether a relay request failed.
 */
public final class RelaySummary {

    public final Map     counts;
    public final List    unlocated;
    public final boolean relayFailed;

    /**
     * The constructor takes counts, relayFailed and unlocated in that order, unlike the field
     * order, so positional callers must follow it.
     */
    public RelaySummary(Map counts, boolean relayFailed, List unlocated) {
        this.counts = counts;
        this.unlocated = unlocated;
        this.relayFailed = relayFailed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelaySummary)) return false;

        // counts is compared with its own equals and must be non-null; unlocated is compared
        // null-tolerantly and relayFailed by value.
        if (this.counts.equals(((RelaySummary) other).counts)) {

        } else {
            return false;
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(this.unlocated, ((RelaySummary) other).unlocated)) {

        } else {
            return false;
        }

        if (this.relayFailed != ((RelaySummary) other).relayFailed) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // counts and unlocated are dereferenced and must be non-null, even though equals compares
        // unlocated through Intrinsics.areEqual.
        int result = this.counts.hashCode();
        result = result * 31 + this.unlocated.hashCode();
        result = result * 31 + Boolean.hashCode(this.relayFailed);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed prefix is Summary( rather than the class name.
        sb.append("Summary(counts=");
        sb.append(this.counts);
        sb.append(", unlocated=");
        sb.append(this.unlocated);
        sb.append(", relayFailed=");
        sb.append(this.relayFailed);
        sb.append(')');
        return sb.toString();
    }

}
