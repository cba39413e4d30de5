// Stand-in for Guava's ImmutableList.Builder under the renamed name immutables.SeqBuilder.
package immutables;

import java.util.ArrayList;

public final class SeqBuilder {
    private final ArrayList<Object> items;

    public SeqBuilder(int expectedSize) {
        this.items = new ArrayList<>(expectedSize);
    }

    public SeqBuilder add(Object item) {
        if (item == null) {
            throw new NullPointerException("ImmutableList elements may not be null");
        }
        items.add(item);
        return this;
    }

    /**
     * Always an array-backed list; Guava returns special empty and singleton lists.
     */
    public RegularSeq build() {
        return new RegularSeq(items.toArray());
    }
}
