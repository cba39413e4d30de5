// Stand-in for kotlin.collections.MapsKt under its renamed name kp.c0_2: members hand on to kotlin-stdlib.
package kp;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class c0_2 {
    private c0_2() {
    }

    /** linkedMapOf */
    public static <K, V> LinkedHashMap<K, V> I(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.linkedMapOf(pairs);
    }
}
