// Stand-in for kotlin.collections.CollectionsKt under its renamed name collect.CollectionOps: members hand on to kotlin-stdlib.
package collect;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
