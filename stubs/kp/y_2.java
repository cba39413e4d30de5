// Stand-in for kotlin.collections.EmptyMap under its renamed name kp.y_2: a is the library's own instance (emptyMap()).
package kp;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {
    }

    public static final Map a = MapsKt.emptyMap();
}
