// Stand-in for CameraX's CameraDeviceStateCallbacks.ComboDeviceStateCallback under its renamed name w.a0_2: hands each state change on to every callback of the list, in order.
package w;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.List;

public final class a0_2 extends CameraDevice.StateCallback {
    private final List<CameraDevice.StateCallback> callbacks = new ArrayList<>();

    public a0_2(List<CameraDevice.StateCallback> callbacks) {
        for (CameraDevice.StateCallback callback : callbacks) {
            // No-op callbacks are left out.
            if (!(callback instanceof b0_2)) {
                this.callbacks.add(callback);
            }
        }
    }

    @Override
    public void onOpened(CameraDevice camera) {
        for (CameraDevice.StateCallback callback : callbacks) callback.onOpened(camera);
    }

    @Override
    public void onClosed(CameraDevice camera) {
        for (CameraDevice.StateCallback callback : callbacks) callback.onClosed(camera);
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        for (CameraDevice.StateCallback callback : callbacks) callback.onDisconnected(camera);
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        for (CameraDevice.StateCallback callback : callbacks) callback.onError(camera, error);
    }
}
