// Stand-in for CameraX's TagBundle under the renamed name capture.Tags: a read-only map of tags; EMPTY has none.
package capture;

import java.util.Collections;
import java.util.Map;

public final class Tags {
    public static final Tags EMPTY = new Tags(Collections.emptyMap());

    public final Map<String, Object> values;

    public Tags(Map<String, Object> values) {
        this.values = values;
    }
}
