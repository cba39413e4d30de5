// Stand-in for Guava's empty ImmutableList under the renamed name immutables.EmptySeq.
package immutables;

public final class EmptySeq extends ImmutableSeq {
    EmptySeq() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index " + index + " of 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
