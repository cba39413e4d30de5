// Stand-in for camera2's Camera2CameraInfoImpl under its renamed name w.n0_2: the camera's id.
package w;

public class n0_2 {
    public final String cameraId;

    public n0_2(String cameraId) {
        this.cameraId = cameraId;
    }
}
