// Stand-in for Compose runtime's ThreadMap (of SnapshotThreadLocal) under the renamed name snapshot.ThreadValueMap: thread ids sorted ascending with one value each; with() gives a new map, this one never changes.
package snapshot;

import java.util.Arrays;

public final class ThreadValueMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ThreadValueMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /** The index of key, or -(insertion point + 1) when absent. */
    public int indexOf(long key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }

    /** A new map with key set to value (replaced, or inserted in order). */
    public ThreadValueMap with(long key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object[] newValues = Arrays.copyOf(values, size);
            newValues[index] = value;
            return new ThreadValueMap(size, Arrays.copyOf(keys, size), newValues);
        }
        int insertion = -(index + 1);
        long[] newKeys = new long[size + 1];
        Object[] newValues = new Object[size + 1];
        System.arraycopy(keys, 0, newKeys, 0, insertion);
        System.arraycopy(values, 0, newValues, 0, insertion);
        newKeys[insertion] = key;
        newValues[insertion] = value;
        System.arraycopy(keys, insertion, newKeys, insertion + 1, size - insertion);
        System.arraycopy(values, insertion, newValues, insertion + 1, size - insertion);
        return new ThreadValueMap(size + 1, newKeys, newValues);
    }
}
