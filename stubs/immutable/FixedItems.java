// Stand-in for Guava's ImmutableList backing array under the renamed name immutable.FixedItems.
package immutable;

public final class FixedItems {
    public final Object[] items;

    public FixedItems(Object[] items) {
        this.items = items;
    }
}
