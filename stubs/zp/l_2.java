// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name zp.l_2: members hand on to kotlin-stdlib.
package zp;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    private l_2() {
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
