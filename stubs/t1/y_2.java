// Stand-in for Compose runtime's LaunchedEffect under its renamed name t1.y_2: runs the effect once, with the key.
package t1;

import kotlin.jvm.functions.Function2;

public final class y_2 {
    private y_2() {
    }

    public static void a(Object key, z_2 composer, Function2 effect) {
        effect.invoke(key, null);
    }
}
