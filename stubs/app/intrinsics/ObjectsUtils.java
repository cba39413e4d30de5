// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name app.intrinsics.ObjectsUtils: members hand on to kotlin-stdlib.
package app.intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    /** areEqual, under the name the callers use. */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
