// Stand-in for an unidentified library cursor under the renamed name w1.k_2: items the entries in order, t the current position;
// c the position of a key, a moves the position by a delta.
package w1;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public final List<Object> items = new ArrayList<>();
    public int t;

    public int c(b_2 key) {
        return items.indexOf(key);
    }

    public void a(int delta) {
        t += delta;
    }
}
