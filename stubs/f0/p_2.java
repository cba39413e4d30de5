// Stand-in for CameraX's CameraCaptureResult under its renamed name f0.p_2: c tag bundle, e timestamp, i the camera2 result, j AF state, l AWB state, q AE state.
package f0;

import android.hardware.camera2.CaptureResult;

public interface p_2 {
    v1_2 c();

    long e();

    CaptureResult i();

    n_2 j();

    o_2 l();

    m q();
}
