// Stand-in for kotlin.collections.EmptyList under its renamed name kp.x_2: a is the library's own instance.
package kp;

import kotlin.collections.EmptyList;

public final class x_2 {
    private x_2() {
    }

    public static final EmptyList a = EmptyList.INSTANCE;
}
