// Stand-in for kotlin.collections.SetsKt (hashSetOf) under its renamed name app.collection.ArrayUtils: members hand on to kotlin-stdlib.
package app.collection;

import java.util.HashSet;

import kotlin.collections.SetsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** hashSetOf(vararg elements) */
    public static <T> HashSet<T> fromArray(T[] elements) {
        return SetsKt.hashSetOf(elements);
    }
}
