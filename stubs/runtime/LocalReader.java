// Stand-in for Compose's CompositionLocalMapKt.read under the renamed name runtime.LocalReader: the value a map provides for a local, else the local's default.
package runtime;

import persistent.LocalValueMap;

public final class LocalReader {
    private LocalReader() {
    }

    public static Object read(LocalValueMap map, StyleHolder local) {
        return map.values.containsKey(local) ? map.values.get(local) : local.defaultValue;
    }
}
