// Stand-in for androidx.collection's MutableIntSet under the renamed name intsets.IntSet.
package intsets;

import java.util.HashSet;

public final class IntSet {
    private final HashSet<Integer> values = new HashSet<>();

    public boolean add(int value) {
        return values.add(value);
    }

    public boolean remove(int value) {
        return values.remove(value);
    }

    public boolean contains(int value) {
        return values.contains(value);
    }
}
