/*
 * Compares by creation time, and the kind fixed at construction selects the ordering: 0 puts older
 * DraftEntry objects first, 1 puts older NostrEvent objects first, and 2 or any other value puts
 * newer NostrEvent objects first.
 */
package nostr;

import java.util.Comparator;

import sorting.Comparisons;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The casts depend on kind, so passing the wrong element type, such as a NostrEvent to
        // kind 0, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Comparisons.compareLongs(((DraftEntry) first).createdAtMs, ((DraftEntry) second).createdAtMs);
            case 1:
                return Comparisons.compareLongs(((NostrEvent) first).createdAt, ((NostrEvent) second).createdAt);
            case 2:
                // Swapping the arguments reverses the order, so newest comes first; the default
                // branch does the same.
                return Comparisons.compareLongs(((NostrEvent) second).createdAt, ((NostrEvent) first).createdAt);
            default:
                return Comparisons.compareLongs(((NostrEvent) second).createdAt, ((NostrEvent) first).createdAt);
        }
    }
}
