// Stand-in for an unidentified library collector under the renamed name uy.a_2: c the cursor's entries from a start position, in order.
package uy;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static List c(w1.k_2 cursor, Object unused, int start, Object unused2) {
        List<Object> out = new ArrayList<>();
        for (int i = Math.max(start, 0); i < cursor.items.size(); i++) {
            out.add(cursor.items.get(i));
        }
        return out;
    }
}
