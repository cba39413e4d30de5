// Stand-in for Guava's natural orderings under the renamed name ue.u0: b the natural order of Comparable values, c its reverse.
package ue;

import java.util.Comparator;

public final class u0 implements Comparator<Object> {
    public static final u0 b = new u0(false);
    public static final u0 c = new u0(true);

    private final boolean reversed;

    private u0(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
        int result = ((Comparable<Object>) left).compareTo(right);
        return reversed ? -result : result;
    }
}
