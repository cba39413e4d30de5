// Stand-in for Compose UI's SemanticsConfiguration under the renamed name semantics.SemanticsConfig: values by key; entries the keys set.
package semantics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SemanticsConfig {
    public final Map<Object, Object> values = new LinkedHashMap<>();
    public final Set<Object> entries = values.keySet();
}
