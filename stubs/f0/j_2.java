// Stand-in for CameraX's CameraCaptureCallback under its renamed name f0.j_2 (only passed on).
package f0;

public class j_2 {
}
