// Stand-in for a library growable long list under the renamed name app.collection.LongArrayList: values (its
// capacity) and size (how many are in use).
package app.collection;

public class LongArrayList {
    public long[] values;
    public int size;

    public LongArrayList() {
        this(16);
    }

    public LongArrayList(int capacity) {
        values = new long[capacity];
    }
}
