// Stand-in for Guava's collection helpers under the renamed name immutables.SeqHelpers: checkNonNegative, map (Lists.transform, a live view).
package immutables;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

public final class SeqHelpers {
    private SeqHelpers() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * A read-only view: unlike Lists.transform, removing through it throws instead of removing
     * from the source.
     */
    public static List<Object> map(List<?> source, Function<Object, ?> function) {
        return new AbstractList<Object>() {
            @Override
            public Object get(int index) {
                return function.apply(source.get(index));
            }

            @Override
            public int size() {
                return source.size();
            }
        };
    }
}
