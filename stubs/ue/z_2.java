// Stand-in for Guava's CompoundOrdering under its renamed name ue.z_2: compares by the first comparator, and by the second where the first ties.
package ue;

import java.util.Comparator;

public final class z_2 implements Comparator<Object> {
    private final Comparator<Object> first;
    private final Comparator<Object> second;

    @SuppressWarnings("unchecked")
    public z_2(Comparator<?> first, Comparator<?> second) {
        this.first = (Comparator<Object>) first;
        this.second = (Comparator<Object>) second;
    }

    @Override
    public int compare(Object left, Object right) {
        int result = first.compare(left, right);
        return result != 0 ? result : second.compare(left, right);
    }
}
