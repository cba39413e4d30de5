// Stand-in for kotlin.internal.ProgressionUtilKt under its renamed name progressions.ProgressionMath: members hand on to kotlin-stdlib.
package progressions;

import kotlin.internal.ProgressionUtilKt;

public final class ProgressionMath {
    private ProgressionMath() {
    }

    /** getProgressionLastElement(start, end, step). */
    public static int lastElement(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
