// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under its renamed name coll.ListUtils: members hand on to kotlin-stdlib.
package coll;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    /** collectionSizeOrDefault */
    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
