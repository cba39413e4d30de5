// Stand-in for kotlin.collections.CollectionsKt under its renamed name collection.CollectionUtils: members hand on to kotlin-stdlib.
package collection;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> plus(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }
}
