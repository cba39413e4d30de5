// Stand-in for kotlin.collections.CollectionsKt under its renamed name app.collections.CollectionUtils: members hand on to kotlin-stdlib.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** getOrNull (index first, as the callers pass it) */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
