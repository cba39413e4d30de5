// Stand-in for kotlin.jvm.internal.Intrinsics under its renamed name ref.ObjectsUtils: members hand on to kotlin-stdlib.
package ref;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsUtils {
    private ObjectsUtils() {
    }

    /** throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
