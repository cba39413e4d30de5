// Stand-in for kotlin.collections.ArraysKt under its renamed name collections.ArrayUtils: members hand on to kotlin-stdlib.
package collections;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> int indexOf(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> T first(T[] array) {
        return ArraysKt.first(array);
    }
}
