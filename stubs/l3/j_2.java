// Stand-in for Compose UI's SemanticsConfiguration under its renamed name l3.j_2: the properties set, d
// isClearingSemantics, c isMergingSemanticsOfDescendants.
package l3;

import java.util.LinkedHashMap;
import java.util.Map;

public class j_2 implements u_2 {
    public final Map<Object, Object> props = new LinkedHashMap<>();
    public boolean c;
    public boolean d;

    @Override
    public void set(Object key, Object value) {
        props.put(key, value);
    }
}
