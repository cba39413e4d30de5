// Stand-in for kotlin.math.MathKt under the merged renamed name bq.a_2 (its other members belong to other libraries): members hand on to kotlin-stdlib.
package bq;

import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** roundToLong(Float) */
    public static long v(float value) {
        return MathKt.roundToLong(value);
    }
}
