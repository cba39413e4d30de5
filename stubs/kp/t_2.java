// Stand-in for kotlin.collections.CollectionsKt (Iterables part) under its renamed name kp.t_2: members hand on to kotlin-stdlib.
package kp;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    private t_2() {
    }

    /** collectionSizeOrDefault */
    public static <T> int U(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** flatten */
    public static <T> List<T> V(Iterable<? extends Iterable<? extends T>> iterable) {
        return CollectionsKt.flatten(iterable);
    }
}
