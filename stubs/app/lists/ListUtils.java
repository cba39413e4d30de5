// Stand-in for kotlin.collections.CollectionsKt (listOf) under its renamed name app.lists.ListUtils: members hand on to kotlin-stdlib.
package app.lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    /** listOf(vararg elements) */
    public static <T> List<T> asList(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
