// Stand-in for Compose runtime's SnapshotIdSet (renamed snapshots.IdSet): an immutable set of snapshot ids;
// add returns a new set holding the id as well.
package snapshots;

import java.util.Arrays;

public final class IdSet {
    public static final IdSet EMPTY = new IdSet(new long[0]);

    private final long[] ids;

    private IdSet(long[] sortedIds) {
        this.ids = sortedIds;
    }

    public boolean contains(long id) {
        return Arrays.binarySearch(ids, id) >= 0;
    }

    public IdSet add(long id) {
        int at = Arrays.binarySearch(ids, id);
        if (at >= 0) return this;
        int insert = -at - 1;
        long[] next = new long[ids.length + 1];
        System.arraycopy(ids, 0, next, 0, insert);
        next[insert] = id;
        System.arraycopy(ids, insert, next, insert + 1, ids.length - insert);
        return new IdSet(next);
    }
}
