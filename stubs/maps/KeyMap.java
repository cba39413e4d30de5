// Stand-in for Compose's ScatterMap (a semantics configuration's properties) under the renamed name maps.KeyMap.
package maps;

import java.util.HashMap;

public class KeyMap extends HashMap<Object, Object> {
    public boolean contains(Object key) {
        return containsKey(key);
    }
}
