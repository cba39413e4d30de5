// Stand-in for kotlin.collections.CollectionsKt under its renamed name kp.s_2: members hand on to kotlin-stdlib.
package kp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class s_2 {
    private s_2() {
    }

    /** addAll(Iterable) */
    public static <T> boolean Y(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** addAll(Array) */
    public static <T> boolean Z(Collection<? super T> collection, T[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** any() */
    public static <T> boolean a0(Iterable<? extends T> iterable) {
        return CollectionsKt.any(iterable);
    }

    /** contains */
    public static <T> boolean d0(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** drop */
    public static <T> List<T> f0(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    /** first */
    public static <T> T l0(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** firstOrNull */
    public static <T> T n0(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /**
     * joinToString with Kotlin's default mask: bit 0 separator, 1 prefix, 2 postfix, 5 transform
     * (limit and truncated always take their defaults).
     */
    public static <T> String s0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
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
        // Unlike Kotlin's joinToString$default, this stub never reads mask bits 3 and 4 and never
        // takes a limit or truncated argument: it always passes limit -1, which means no limit,
        // and truncated "...", so every element is joined.
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }

    /** last */
    public static <T> T u0(Iterable<? extends T> iterable) {
        return CollectionsKt.last(iterable);
    }

    /** lastOrNull */
    public static <T> T v0(Iterable<? extends T> iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    /** plus(Iterable); Kotlin builds an ArrayList, which callers keep as one. */
    public static <T> ArrayList<T> z0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return (ArrayList<T>) CollectionsKt.plus(collection, elements);
    }

    /** singleOrNull */
    public static <T> T K0(Iterable<? extends T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    /** sorted */
    public static <T extends Comparable<? super T>> List<T> M0(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** sortedWith */
    public static <T> List<T> N0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toByteArray */
    public static byte[] P0(Collection<Byte> collection) {
        return CollectionsKt.toByteArray(collection);
    }

    /** toList */
    public static <T> List<T> T0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableSet */
    public static <T> Set<T> X0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /** toSet */
    public static <T> Set<T> Y0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
