// Stand-in for Guava's ImmutableList empty items under the renamed name immutable.FixedList.
package immutable;

public final class FixedList {
    public static final FixedItems EMPTY_ITEMS = new FixedItems(new Object[0]);

    private FixedList() {
    }
}
