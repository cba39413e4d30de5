// Stand-in for CameraX's DisplayOrientedMeteringPointFactory under the renamed name app.camera.metering.PointFactory:
// matrix maps view points to sensor points (null until the preview has a transform; then INVALID_POINT is used),
// surfaceAspectRatio the preview surface's ratio.
package app.camera.metering;

import android.graphics.Matrix;
import android.graphics.PointF;

public class PointFactory {
    public static final PointF INVALID_POINT = new PointF(2.0f, 2.0f);

    public Matrix matrix;
    public float surfaceAspectRatio = 1.0f;
}
