// Stand-in for camera2's CameraManagerCompat.AvailabilityCallbackExecutorWrapper under its renamed name x.n_2: hands each availability change on to the wrapped callback on its executor, until d (disabled, set under the lock c).
package x;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public final class n_2 extends CameraManager.AvailabilityCallback {
    public final Object c = new Object();
    public boolean d;
    private final Executor executor;
    private final CameraManager.AvailabilityCallback callback;

    public n_2(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    private boolean disabled() {
        synchronized (c) {
            return d;
        }
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        if (!disabled()) {
            executor.execute(() -> callback.onCameraAvailable(cameraId));
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        if (!disabled()) {
            executor.execute(() -> callback.onCameraUnavailable(cameraId));
        }
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {
        if (!disabled()) {
            executor.execute(callback::onCameraAccessPrioritiesChanged);
        }
    }
}
