// Stand-in for androidx.collection's MutableObjectList under its renamed name z0.a0_2: a growable list of objects (a adds one).
package z0;

import java.util.Arrays;

public final class a0_2 {
    private Object[] content;
    private int size;

    public a0_2(int initialCapacity) {
        this.content = initialCapacity == 0 ? g0_2.a : new Object[initialCapacity];
    }

    /** add */
    public boolean a(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size * 3 / 2, size + 1));
        }
        content[size++] = element;
        return true;
    }

    public int getSize() {
        return size;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }
}
