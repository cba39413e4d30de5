// Stand-in for kotlin.collections.CollectionsKt (listOf over an array) under its renamed name app.common.MapUtils: members hand on to kotlin-stdlib.
package app.common;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MapUtils {
    private MapUtils() {
    }

    /** listOf(vararg elements): the caller passes the array Kotlin builds for the varargs. */
    public static <T> List<T> mapOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
