// Stand-in for Guava's Iterables under its renamed name ue.q_2: g getLast.
package ue;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class q_2 {
    private q_2() {
    }

    public static Object g(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator it = iterable.iterator();
        Object last = it.next();
        while (it.hasNext()) {
            last = it.next();
        }
        return last;
    }
}
