// Stand-in for a Compose UI modifier node that reads composition locals, under its renamed name e1.d0_2: the values
// provided to it, by key.
package e1;

import java.util.HashMap;
import java.util.Map;

public class d0_2 {
    public final Map<Object, Object> locals = new HashMap<>();
}
