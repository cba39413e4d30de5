// Stand-in for androidx.collection's SimpleArrayMap under its renamed name z0.j0_2: a key-value map (get, put), handed on to java.util.HashMap.
package z0;

import java.util.HashMap;

public class j0_2 extends HashMap<Object, Object> {
    public j0_2(int capacity) {
        super(Math.max(capacity, 0));
    }
}
