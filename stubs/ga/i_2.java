// Stand-in for Glide's Options under its renamed name ga.i_2: named values for a load.
package ga;

import java.util.HashMap;

public final class i_2 {
    public final HashMap<String, Object> values = new HashMap<>();
}
