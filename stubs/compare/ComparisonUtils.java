// Stand-in for kotlin.comparisons.ComparisonsKt under its renamed name compare.ComparisonUtils: members hand on to kotlin-stdlib.
package compare;

import kotlin.comparisons.ComparisonsKt;

public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    /** compareValues(a, b): nulls first, then natural order. */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
