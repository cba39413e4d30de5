// Stand-in for Compose runtime's composition-local reader under its renamed name e3.a_2: v() its node index (MAX_VALUE when
// detached), c() its pending changes (b invalid, i the keys read with their counts), m() validates them, s() its scope.
package e3;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    public int index = Integer.MAX_VALUE;
    public final Changes changes = new Changes();
    public final Scope scope = new Scope();

    public int v() {
        return index;
    }

    public Changes c() {
        return changes;
    }

    public void m() {
        changes.b = false;
    }

    public Scope s() {
        return scope;
    }

    public static class Changes {
        public boolean b;
        public final Map<Object, Object> i = new LinkedHashMap<>();
    }

    /** A scope; w its parent. */
    public static class Scope {
        public Scope w;
    }
}
