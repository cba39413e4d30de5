// Stand-in for CameraX's OptionsBundle (immutable) under the renamed name app.options.FrozenOptions: a copy of a
// mutable bundle that no longer changes.
package app.options;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenOptions {
    private final Map<String, Object> values;

    private FrozenOptions(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public static FrozenOptions copyOf(OptionsBundle source) {
        return new FrozenOptions(new LinkedHashMap<>(source.values));
    }

    public Object retrieve(String key) {
        return values.get(key);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }
}
