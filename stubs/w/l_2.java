// Stand-in for camera2's camera-availability callback under its renamed name w.l_2.
package w;

import android.hardware.camera2.CameraManager;

public class l_2 extends CameraManager.AvailabilityCallback {
}
