// Stand-in for CameraX's TagBundle under its renamed name f0.v1_2: tags attached to a capture request, by key.
package f0;

import java.util.HashMap;
import java.util.Map;

public class v1_2 {
    public final Map<String, Object> tags = new HashMap<>();
}
