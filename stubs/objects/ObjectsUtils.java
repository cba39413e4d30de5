// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name objects.ObjectsUtils: members hand on to kotlin-stdlib.
package objects;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    /** areEqual. */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
