// Stand-in for kotlin.collections.CollectionsKt (arrayListOf) under its renamed name collect.ListBuilder: members hand on to kotlin-stdlib.
package collect;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ListBuilder {
    private ListBuilder() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
