// Stand-in for CameraX's Camera2CameraInfoImpl under its renamed name f0.d0_2: the camera's id.
package f0;

public class d0_2 {
    public final String cameraId;

    public d0_2(String cameraId) {
        this.cameraId = cameraId;
    }
}
