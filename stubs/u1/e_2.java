// Stand-in for Compose runtime's MutableVector under its renamed name u1.e_2: a the backing array, c the size; b add, g clear, j removeAt.
package u1;

import java.util.Arrays;

public final class e_2 {
    public Object[] a;
    public int c;

    public e_2(Object[] content) {
        this.a = content;
    }

    public void b(Object item) {
        if (c == a.length) {
            a = Arrays.copyOf(a, Math.max(16, a.length * 2));
        }
        a[c++] = item;
    }

    public void g() {
        Arrays.fill(a, 0, c, null);
        c = 0;
    }

    /** removeAt: takes the item at index out, shifting the rest down, and returns it. */
    public Object j(int index) {
        Object item = a[index];
        System.arraycopy(a, index + 1, a, index, c - index - 1);
        a[--c] = null;
        return item;
    }
}
