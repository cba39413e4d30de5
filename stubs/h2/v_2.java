// Stand-in for Compose's SnapshotStateObserver (a scoped-state owner) under its renamed name h2.v_2: g its entries (h2.u_2),
// h their lock, b whether a pass is running, j its current node; a() takes the next batch of pending changes, true when
// there was one.
package h2;

import java.util.ArrayDeque;
import java.util.Set;

public class v_2 {
    public final Object h = new Object();
    public boolean b;
    public Object j;
    public final Object g = new u1.e_2(new Object[16]);
    public final ArrayDeque<Set<?>> pending = new ArrayDeque<>();

    public boolean a() {
        Set<?> changes;
        synchronized (h) {
            changes = pending.poll();
        }
        if (changes == null) return false;
        u1.e_2 entries = (u1.e_2) g;
        for (int i = 0; i < entries.c; i++) {
            for (Object changed : changes) ((u_2) entries.a[i]).g.a(changed);
        }
        return true;
    }
}
