// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name app.lang.ObjectsUtils: members hand on to kotlin-stdlib.
package app.lang;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    /** areEqual, under the name the callers use. */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** areEqual, under the other name the callers use. */
    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
