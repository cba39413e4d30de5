// Stand-in for kotlin.collections.CollectionsKt (listOf, arrayListOf, list builder) under its renamed name jg.b_2: members hand on to kotlin-stdlib.
package jg;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public final class b_2 {
    private b_2() {
    }

    /** listOf(element) */
    public static <T> List<T> B(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg elements) */
    public static <T> List<T> C(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** throwIndexOverflow */
    public static void Q() {
        CollectionsKt.throwIndexOverflow();
    }

    /** arrayListOf(vararg elements) */
    public static <T> ArrayList<T> a(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** build (of a list builder) */
    public static <E> List<E> d(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    /** createListBuilder */
    public static <E> ListBuilder<E> l() {
        return (ListBuilder<E>) CollectionsKt.<E>createListBuilder();
    }
}
