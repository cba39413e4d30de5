// Stand-in for Guava's ImmutableList under the renamed name immutables.ImmutableSeq: a read-only list; EMPTY the empty one, of a copy of an array.
package immutables;

import java.util.AbstractList;

public abstract class ImmutableSeq extends AbstractList<Object> {
    public static final EmptySeq EMPTY = new EmptySeq();

    public static ImmutableSeq of(Object[] items) {
        return items.length == 0 ? EMPTY : new RegularSeq(items.clone());
    }
}
