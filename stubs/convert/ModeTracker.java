// Stand-in for camera2/CameraX's CameraStateRegistry under the renamed name convert.ModeTracker: the camera mode (byte) and the most cameras open at once.
package convert;

public class ModeTracker {
    public final byte mode;
    public final int maxOpenCameras;

    public ModeTracker(byte mode, int maxOpenCameras) {
        this.mode = mode;
        this.maxOpenCameras = maxOpenCameras;
    }
}
