// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name intrinsics.Objects: members hand on to kotlin-stdlib.
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class Objects {
    private Objects() {
    }

    /** areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
