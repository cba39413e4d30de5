// Stand-in for kotlin.collections.CollectionsKt under its renamed name app.util.CollectionUtils: members hand on to kotlin-stdlib (checkState, androidx's Preconditions under the same name, is not here).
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
}
