// Stand-in for CameraX's MutableOptionsBundle (under the tree's renamed names): use-case options by key, in order.
package app.options;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public void insert(String key, Object value) {
        values.put(key, value);
    }

    public Object retrieve(String key) {
        return values.get(key);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }
}
