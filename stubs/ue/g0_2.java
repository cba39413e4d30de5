// Stand-in for Guava's ImmutableList under its renamed name ue.g0_2: a read-only list; o is copyOf(collection), v sortedCopyOf(comparator, elements), m builder(), b the shared empty iterator.
package ue;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.RandomAccess;

public abstract class g0_2 extends AbstractList<Object> implements RandomAccess {
    /** The iterator of the empty list. */
    public static final e0_2 b = new e0_2(null, 0);

    g0_2() {
    }

    /** copyOf: the elements of collection in its order (the same list when it is already immutable). */
    public static g0_2 o(Collection<?> collection) {
        if (collection instanceof g0_2) {
            return (g0_2) collection;
        }
        Object[] elements = collection.toArray();
        for (Object element : elements) {
            if (element == null) {
                throw new NullPointerException("ImmutableList elements may not be null");
            }
        }
        return elements.length == 0 ? w0_2.e : new w0_2(elements);
    }

    /** sortedCopyOf: the elements sorted by comparator (stable, so equal ones keep their order). */
    @SuppressWarnings("unchecked")
    public static w0_2 v(Comparator<?> comparator, Iterable<?> elements) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object element : elements) {
            list.add(element);
        }
        list.sort((Comparator<Object>) comparator);
        g0_2 copy = o(list);
        return (w0_2) copy;
    }

    public static d0_2 m() {
        return new d0_2();
    }
}
