// Stand-in for a merged comparator class under the renamed name a5.b_2; kind 19 is Media3's WebVTT order of cues by start time (m8.c_2).
package a5;

import java.util.Comparator;

public class b_2 implements Comparator<Object> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 19) {
            return Long.compare(((m8.c_2) first).b, ((m8.c_2) second).b);
        }
        throw new IllegalStateException("No order for kind " + kind);
    }
}
