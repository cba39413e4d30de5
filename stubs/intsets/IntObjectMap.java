// Stand-in for androidx.collection's MutableIntObjectMap under the renamed name intsets.IntObjectMap: f removes a key, g sets one.
package intsets;

import java.util.HashMap;

public final class IntObjectMap {
    private final HashMap<Integer, Object> values = new HashMap<>();

    public Object f(int key) {
        return values.remove(key);
    }

    public void g(int key, Object value) {
        values.put(key, value);
    }

    public Object get(int key) {
        return values.get(key);
    }
}
