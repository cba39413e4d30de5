// Stand-in for kotlin.collections.CollectionsKt under its renamed name app.collection.CollectionUtils: members hand on to kotlin-stdlib.
package app.collection;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** getOrNull (index first, as the callers pass it) */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** MutableCollection.addAll(elements: Array) */
    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
