// Stand-in for CameraX's camera2 capture request under the renamed name camera.CaptureRequest: a template and its parameters.
package camera;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CaptureRequest {
    public final int template;
    public final Map<String, Object> parameters = new LinkedHashMap<>();

    public CaptureRequest(int template) {
        this.template = template;
    }
}
