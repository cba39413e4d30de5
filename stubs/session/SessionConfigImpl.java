// Stand-in for camera2/CameraX's SessionConfigurationCompat.SessionConfigurationCompatImpl under the renamed name session.SessionConfigImpl.
package session;

import android.hardware.camera2.CameraCaptureSession;
import java.util.List;
import java.util.concurrent.Executor;

public interface SessionConfigImpl {
    CameraCaptureSession.StateCallback getStateCallback();

    List getOutputConfigurations();

    Executor getExecutor();

    InputConfig getInputConfiguration();

    int getSessionType();
}
