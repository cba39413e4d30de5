// Stand-in for Guava's RegularImmutableList under the renamed name immutables.RegularSeq: an ImmutableSeq over an array.
package immutables;

public final class RegularSeq extends ImmutableSeq {
    private final Object[] items;

    RegularSeq(Object[] items) {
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
