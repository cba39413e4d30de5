// Stand-in for a Compose UI node that reads composition locals under the renamed name d2.Scope: the values provided
// to it, by composition local (provide sets one).
package d2;

import java.util.HashMap;
import java.util.Map;

public class Scope {
    public final Map<t1.LocalKey, Object> values = new HashMap<>();

    public Scope provide(t1.LocalKey key, Object value) {
        values.put(key, value);
        return this;
    }
}
