// Stand-in for Guava's ImmutableList.Builder under its renamed name ue.d0_2: d adds all elements of a collection, g builds the list.
package ue;

import java.util.ArrayList;
import java.util.Collection;

public final class d0_2 {
    private final ArrayList<Object> elements = new ArrayList<>();

    d0_2() {
    }

    public d0_2 d(Collection<?> collection) {
        elements.addAll(collection);
        return this;
    }

    public g0_2 g() {
        return g0_2.o(elements);
    }
}
