// Stand-in for CameraX's CameraDeviceStateCallbacks.NoOpDeviceStateCallback under its renamed name w.b0_2: a state callback that does nothing.
package w;

import android.hardware.camera2.CameraDevice;

public final class b0_2 extends CameraDevice.StateCallback {
    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
    }

    @Override
    public void onError(CameraDevice camera, int error) {
    }
}
