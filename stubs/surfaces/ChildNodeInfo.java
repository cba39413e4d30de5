// Stand-in for CameraX's camera input info of an output surface under the renamed name surfaces.ChildNodeInfo.
package surfaces;

import android.graphics.Rect;
import android.util.Size;

import camera.CameraHandle;

public final class ChildNodeInfo {
    public final Size parentSize;
    public final Rect cropRect;
    public final CameraHandle camera;
    public final int mirrorMode;
    public final boolean videoFrame;

    public ChildNodeInfo(Size parentSize, Rect cropRect, CameraHandle camera, int mirrorMode, boolean videoFrame) {
        this.parentSize = parentSize;
        this.cropRect = cropRect;
        this.camera = camera;
        this.mirrorMode = mirrorMode;
        this.videoFrame = videoFrame;
    }
}
