// Stand-in for Guava's ByFunctionOrdering under its renamed name ue.p_2: compares the values that the function (mapping.Mapper) gives for each side.
package ue;

import java.util.Comparator;
import mapping.Mapper;

public final class p_2 implements Comparator<Object> {
    private final Mapper function;
    private final Comparator<Object> ordering;

    @SuppressWarnings("unchecked")
    public p_2(Mapper function, Comparator<?> ordering) {
        this.function = function;
        this.ordering = (Comparator<Object>) ordering;
    }

    @Override
    public int compare(Object left, Object right) {
        return ordering.compare(function.transform(left), function.transform(right));
    }
}
