// Stand-in for camera2's CaptureResultListener under its renamed name w.f_2: a sees a capture result, true when it is done listening.
package w;

import android.hardware.camera2.TotalCaptureResult;

public interface f_2 {
    boolean a(TotalCaptureResult result);
}
