// Stand-in for Guava's RegularImmutableList under the renamed name immutable.FixedArrayList.
package immutable;

import java.util.AbstractList;

/**
 * Unlike Guava's RegularImmutableList, this class extends plain AbstractList rather than
 * ImmutableList.
 */
public final class FixedArrayList extends AbstractList<Object> {
    public static final FixedArrayList EMPTY = new FixedArrayList(new Object[0]);
    private final Object[] items;

    public FixedArrayList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
