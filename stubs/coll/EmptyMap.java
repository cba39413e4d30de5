// Stand-in for kotlin.collections.EmptyMap (not public in kotlin-stdlib) under its renamed name coll.EmptyMap: INSTANCE is the library's own (emptyMap()).
package coll;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMap {
    private EmptyMap() {
    }

    public static final Map INSTANCE = MapsKt.emptyMap();
}
