// Stand-in for androidx.collection's MutableScatterSet under its renamed name z0.c0_2: a adds an element (true when it was not there yet);
// b the elements' slots and a their control bytes (eight a long, 0 occupied, 0x80 empty) as the set's own scans read them; b() clears.
package z0;

import java.util.LinkedHashSet;
import java.util.Set;

public class c0_2 {
    public final Set<Object> elements = new LinkedHashSet<>();

    public Object[] b = new Object[7];
    public long[] a = {EMPTY, EMPTY};
    private static final long EMPTY = 0x8080808080808080L;

    public boolean a(Object element) {
        boolean added = elements.add(element);
        if (added) {
            int size = elements.size();
            b = elements.toArray(new Object[(size / 8 + 1) * 8]);
            a = new long[size / 8 + 2];
            java.util.Arrays.fill(a, EMPTY);
            for (int i = 0; i < size; i++) a[i >> 3] &= ~(0x80L << ((i & 7) * 8));
        }
        return added;
    }

    public void b() {
        elements.clear();
        b = new Object[7];
        a = new long[]{EMPTY, EMPTY};
    }
}
