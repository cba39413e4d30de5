// Stand-in for camera2's output-size corrector under its renamed name a0.c_2: the camera it corrects sizes for.
package a0;

public class c_2 {
    public final String cameraId;
    public final int kind;

    public c_2(String cameraId, int kind) {
        this.cameraId = cameraId;
        this.kind = kind;
    }
}
