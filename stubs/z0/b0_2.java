// Stand-in for androidx.collection's MutableScatterMap under its renamed name z0.b0_2: an open-addressing hash map whose keys (b) and values (c) sit in parallel slot arrays; f finds a key's slot, or reserves one and returns its complement; k get, m set.
package z0;

import java.util.Objects;

public final class b0_2 {
    public Object[] b;
    public Object[] c;
    private boolean[] used;
    private int size;

    /** The default initial capacity, 6. */
    public b0_2() {
        this(6);
    }

    public b0_2(int initialCapacity) {
        int capacity = 8;
        while (capacity * 7 / 8 < Math.max(initialCapacity, 1)) {
            capacity <<= 1;
        }
        allocate(capacity);
    }

    private void allocate(int capacity) {
        b = new Object[capacity];
        c = new Object[capacity];
        used = new boolean[capacity];
        size = 0;
    }

    private static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return h ^ (h >>> 16);
    }

    /** findInsertIndex: the slot holding key, or ~slot of a slot newly reserved for it. */
    public int f(Object key) {
        int mask = b.length - 1;
        for (int i = hash(key) & mask; used[i]; i = (i + 1) & mask) {
            if (Objects.equals(b[i], key)) {
                return i;
            }
        }
        if ((size + 1) > b.length * 7 / 8) {
            grow();
            mask = b.length - 1;
        }
        int slot = hash(key) & mask;
        while (used[slot]) {
            slot = (slot + 1) & mask;
        }
        used[slot] = true;
        b[slot] = key;
        size++;
        return ~slot;
    }

    private void grow() {
        Object[] oldKeys = b;
        Object[] oldValues = c;
        boolean[] oldUsed = used;
        allocate(oldKeys.length * 2);
        int mask = b.length - 1;
        for (int i = 0; i < oldKeys.length; i++) {
            if (oldUsed[i]) {
                int slot = hash(oldKeys[i]) & mask;
                while (used[slot]) {
                    slot = (slot + 1) & mask;
                }
                used[slot] = true;
                b[slot] = oldKeys[i];
                c[slot] = oldValues[i];
                size++;
            }
        }
    }

    /** get: the value of key, or null. */
    public Object get(Object key) {
        int mask = b.length - 1;
        for (int i = hash(key) & mask; used[i]; i = (i + 1) & mask) {
            if (Objects.equals(b[i], key)) {
                return c[i];
            }
        }
        return null;
    }

    /** Same as get. */
    public Object k(Object key) {
        return get(key);
    }

    /** set: stores value under key. */
    public void m(Object key, Object value) {
        int slot = f(key);
        c[slot < 0 ? ~slot : slot] = value;
    }

    public int getSize() {
        return size;
    }

    /** Same as get. */
    public Object g(Object key) {
        return get(key);
    }
}
