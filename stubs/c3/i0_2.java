// Stand-in for Compose UI's window-insets rulers under its renamed name c3.i0_2: b the inset kinds (c3.h0_2 keys);
// a(node, ruler, value, width, height) sets a ruler of the node from an inset value.
package c3;

import java.util.ArrayList;
import java.util.List;

public final class i0_2 {
    private i0_2() {
    }

    public static final List<Object> b = new ArrayList<>();

    public static void a(e3.h0_2 node, Object ruler, Object value, int width, int height) {
        if (ruler != null && value instanceof Integer) node.a(ruler, (Integer) value);
    }
}
