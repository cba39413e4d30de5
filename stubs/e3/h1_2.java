// Stand-in for Compose UI's depth comparator of layout nodes under the renamed name e3.h1_2: b orders nodes by depth, shallow first.
package e3;

import java.util.Comparator;

public final class h1_2 {
    private h1_2() {
    }

    public static final Comparator<Object> b = (first, second) -> {
        int byDepth = Integer.compare(((c0_2) first).depth, ((c0_2) second).depth);
        return byDepth != 0 ? byDepth : Integer.compare(first.hashCode(), second.hashCode());
    };
}
