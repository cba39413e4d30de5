// Stand-in for androidx.collection's MutableIntSet (a ScatterSet) under the renamed name collections.IntHashSet: elements the slots,
// metadata one byte per slot packed 8 to a long (below 128 = used, 0x80 = empty, 0xFE = deleted), with one group more than the
// slots need, so the slots are 8 * (metadata.length - 1) - 1.
package collections;

public class IntHashSet {
    private static final int EMPTY = 0x80;
    private static final int DELETED = 0xFE;

    public int[] elements;
    public long[] metadata;
    private int size;

    public IntHashSet() {
        allocate(15);
    }

    private void allocate(int capacity) {
        elements = new int[capacity];
        metadata = new long[(capacity + 1) / 8 + 1];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        size = 0;
    }

    private int capacity() {
        return elements.length;
    }

    private int byteAt(int slot) {
        return (int) ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF);
    }

    private void setByte(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private static int hash(int value) {
        int h = value * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    /**
     * Probes one slot at a time from the hash's upper bits modulo the capacity; androidx probes
     * group by group from those bits masked by the capacity, so elements land in other slots than
     * androidx would give them.
     */
    private int find(int value) {
        int cap = capacity();
        int start = (hash(value) >>> 7) % cap;
        for (int i = 0; i < cap; i++) {
            int slot = (start + i) % cap;
            int b = byteAt(slot);
            if (b == EMPTY) {
                return -1;
            }
            if (b < 128 && elements[slot] == value) {
                return slot;
            }
        }
        return -1;
    }

    public boolean contains(int value) {
        return find(value) >= 0;
    }

    public boolean add(int value) {
        if (contains(value)) {
            return false;
        }
        if ((size + 1) * 8 > capacity() * 7) {
            int[] old = elements;
            long[] oldMeta = metadata;
            int oldCap = old.length;
            allocate(oldCap * 2 + 1);
            for (int slot = 0; slot < oldCap; slot++) {
                if (((oldMeta[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 128) {
                    add(old[slot]);
                }
            }
        }
        int cap = capacity();
        int start = (hash(value) >>> 7) % cap;
        for (int i = 0; i < cap; i++) {
            int slot = (start + i) % cap;
            if (byteAt(slot) >= 128) {
                elements[slot] = value;
                setByte(slot, hash(value) & 0x7F);
                size++;
                return true;
            }
        }
        return false;
    }

    public boolean remove(int value) {
        int slot = find(value);
        if (slot < 0) {
            return false;
        }
        setByte(slot, DELETED);
        size--;
        return true;
    }

    /**
     * Shrinks back to 15 slots; androidx clear keeps the capacity and only marks every slot empty
     * again.
     */
    public void clear() {
        allocate(15);
    }

    public int getSize() {
        return size;
    }
}
