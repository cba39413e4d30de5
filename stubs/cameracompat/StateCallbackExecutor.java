// Stand-in for camera2/CameraX's CameraCaptureSessionCompat.StateCallbackExecutorWrapper under the renamed name cameracompat.StateCallbackExecutor: runs each session callback on the executor.
package cameracompat;

import android.hardware.camera2.CameraCaptureSession;
import java.util.concurrent.Executor;

/**
 * Forwards only onConfigured and onConfigureFailed; CameraX's wrapper also forwards onReady,
 * onActive, onClosed and others.
 */
public class StateCallbackExecutor extends CameraCaptureSession.StateCallback {
    private final Executor executor;
    private final CameraCaptureSession.StateCallback callback;

    public StateCallbackExecutor(Executor executor, CameraCaptureSession.StateCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        executor.execute(() -> callback.onConfigured(session));
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        executor.execute(() -> callback.onConfigureFailed(session));
    }
}
