// Stand-in for kotlin.collections.EmptySet under its renamed name kp.z_2: a is the library's own instance.
package kp;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class z_2 {
    private z_2() {
    }

    public static final Set a = EmptySet.INSTANCE;
}
