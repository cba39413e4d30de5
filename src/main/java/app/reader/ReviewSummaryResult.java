/*
 * Pair of maps, counts and keys, delivered as a chapter's review summary and cached per chapter
 * key by the reading activity.
 */
package app.reader;

import java.util.Map;

public final class ReviewSummaryResult {
    public final Map counts;

    public final Map keys;

    public ReviewSummaryResult(Map counts, Map keys) {
        this.counts = counts;
        this.keys = keys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReviewSummaryResult) {
                ReviewSummaryResult reviewSummaryResult = (ReviewSummaryResult) obj;
                // counts is compared so that a null value is allowed, but keys.equals is called
                // directly, so a null keys throws here; hashCode dereferences both maps.
                if (kotlin.jvm.internal.Intrinsics.areEqual(counts, reviewSummaryResult.counts) && keys.equals(reviewSummaryResult.keys)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = counts.hashCode();
        // The hash is counts.hashCode() * 31 + keys.hashCode(), which covers the same two fields
        // as equals.
        return keys.hashCode() + (iHashCode * 31);
    }

    @Override
    public final String toString() {
        return "ReviewSummaryResult(counts=" + counts + ", keys=" + keys + ")";
    }
}
