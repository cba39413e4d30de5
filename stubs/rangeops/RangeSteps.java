// Stand-in for kotlin.ranges.RangesKt under its renamed name rangeops.RangeSteps: members hand on to kotlin-stdlib.
package rangeops;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class RangeSteps {
    private RangeSteps() {
    }

    /** step(step). */
    public static IntProgression step(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }
}
