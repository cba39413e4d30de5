// Stand-in for kotlin.comparisons.ComparisonsKt under its renamed name sorting.Comparisons: members hand on to kotlin-stdlib.
package sorting;

import kotlin.comparisons.ComparisonsKt;

public final class Comparisons {
    private Comparisons() {
    }

    /** compareValues(a, b) on two boxed longs, as sortedBy/compareBy on a Long key calls it. */
    public static int compareLongs(long a, long b) {
        return ComparisonsKt.compareValues(Long.valueOf(a), Long.valueOf(b));
    }
}
