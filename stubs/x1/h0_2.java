// Stand-in for an unidentified library loader under the renamed name x1.h0_2: d the entries loaded after a position, f the next key.
package x1;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    public final List<Object> loaded = new ArrayList<>();
    public Object nextKey;

    public List d(Integer position) {
        return new ArrayList<>(loaded);
    }

    public Object f() {
        return nextKey;
    }
}
