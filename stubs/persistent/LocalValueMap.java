// Stand-in for Compose's PersistentCompositionLocalMap under the renamed name persistent.LocalValueMap: the provided value of each composition local.
package persistent;

import java.util.HashMap;
import java.util.Map;

import runtime.LocalValues;
import runtime.StyleHolder;

public class LocalValueMap implements LocalValues {
    public final Map<StyleHolder, Object> values = new HashMap<>();
}
