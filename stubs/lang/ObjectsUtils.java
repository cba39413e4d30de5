// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name lang.ObjectsUtils: members hand on to kotlin-stdlib.
package lang;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    /** areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** compare(int, int). */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
