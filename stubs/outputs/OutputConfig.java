// Stand-in for CameraX's SurfaceProcessorNode.OutConfig under the renamed name outputs.OutputConfig: targetId, cropRect, mirrorMode, videoFrame (whether it feeds video).
package outputs;

import android.graphics.Rect;

public final class OutputConfig {
    public final int targetId;
    public final Rect cropRect;
    public final int mirrorMode;
    public final boolean videoFrame;

    public OutputConfig(int targetId, Rect cropRect, int mirrorMode, boolean videoFrame) {
        this.targetId = targetId;
        this.cropRect = cropRect;
        this.mirrorMode = mirrorMode;
        this.videoFrame = videoFrame;
    }
}
