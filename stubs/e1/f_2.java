// Stand-in for a Compose foundation interaction node under its renamed name e1.f_2 (about/ActionDispatcher case 1):
// Y its pressed interactions (a scatter map: c the values, a the control bytes, a() clears), q its interaction source,
// A0 its hover interaction, D0/E0 the start and end of an enabled change, g0 its coroutine scope; released the
// interactions it has ended.
package e1;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public static final class Slots {
        private static final long EMPTY = 0x8080808080808080L;
        public Object[] c = new Object[8];
        public long[] a = {EMPTY, EMPTY};

        public void put(g1.k_2 interaction) {
            int size = 0;
            while (size < c.length && c[size] != null) size++;
            if (size >= c.length - 1) {
                c = java.util.Arrays.copyOf(c, c.length * 2);
                long[] grown = new long[c.length / 8 + 1];
                java.util.Arrays.fill(grown, EMPTY);
                System.arraycopy(a, 0, grown, 0, a.length);
                a = grown;
            }
            c[size] = interaction;
            a[size >> 3] &= ~(0x80L << ((size & 7) * 8));
        }

        public void a() {
            java.util.Arrays.fill(c, null);
            java.util.Arrays.fill(a, EMPTY);
        }
    }

    public final Slots Y = new Slots();
    public Object q;
    public g1.k_2 A0;
    public boolean enabled = true;
    public final List<g1.k_2> released = new ArrayList<>();
    private final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined());

    public void D0() {
        enabled = true;
    }

    public void E0() {
        enabled = false;
    }

    public kotlinx.coroutines.CoroutineScope g0() {
        return scope;
    }
}
