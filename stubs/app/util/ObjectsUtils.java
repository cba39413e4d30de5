// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name app.util.ObjectsUtils: members hand on to kotlin-stdlib.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
