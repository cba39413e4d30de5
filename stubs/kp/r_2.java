// Stand-in for kotlin.collections.ArraysKt under its renamed name kp.r_2: members hand on to kotlin-stdlib.
package kp;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class r_2 {
    private r_2() {
    }

    /** copyInto, with the arguments in the callers' order: source, destination offset, destination, start, end. */
    public static byte[] W(byte[] source, int destinationOffset, byte[] destination, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyOfRange, with the arguments in the callers' order: from, array, to. */
    public static byte[] a0(int fromIndex, byte[] array, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /**
     * joinToString with an empty separator (the only one the callers use) and Kotlin's default
     * mask: bit 1 prefix, 2 postfix, 5 transform.
     */
    public static String q0(byte[] array, Function1<? super Byte, ? extends CharSequence> transform, int mask) {
        if ((mask & 32) != 0) {
            transform = null;
        }
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }

    /** plus */
    public static byte[] u0(byte[] array, byte[] elements) {
        return ArraysKt.plus(array, elements);
    }

    /** toSet */
    public static <T> Set<T> G0(T[] array) {
        return ArraysKt.toSet(array);
    }
}
