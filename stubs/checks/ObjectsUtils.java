// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name checks.ObjectsUtils: areEqual hands on to kotlin-stdlib.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
