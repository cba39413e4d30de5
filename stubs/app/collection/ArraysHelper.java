// Stand-in for kotlin.collections.ArraysKt under its renamed name app.collection.ArraysHelper: members hand on to kotlin-stdlib.
package app.collection;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArraysHelper {
    private ArraysHelper() {
    }

    /** joinToString$default without limit and truncated; mask bits 1, 2, 4 and 32 take the defaults of separator, prefix, postfix and transform. */
    public static <T> String joinToString(T[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return ArraysKt.joinToString(array, separator, prefix, postfix, -1, "...", transform);
    }
}
