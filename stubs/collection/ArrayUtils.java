// Stand-in for kotlin.collections.ArraysKt under its renamed name collection.ArrayUtils: members hand on to kotlin-stdlib.
package collection;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> Sequence<T> asSequence(T[] array) {
        return ArraysKt.asSequence(array);
    }
}
