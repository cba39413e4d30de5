// Stand-in for kotlin.collections.CollectionsKt under its renamed name app.util.CollectionUtils: members hand on to kotlin-stdlib; checkState is androidx's Preconditions.checkState under the same name.
package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** listOf(vararg elements) */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** check(value) { message } */
    public static void checkState(String message, boolean value) {
        if (!value) throw new IllegalStateException(message);
    }
}
