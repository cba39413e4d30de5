// Stand-in for kotlin.comparisons.ComparisonsKt under its renamed name zc.c_2: members hand on to kotlin-stdlib.
package zc;

import kotlin.comparisons.ComparisonsKt;

public final class c_2 {
    private c_2() {
    }

    /** compareValues */
    public static <T extends Comparable<?>> int g(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
