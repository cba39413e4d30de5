// Stand-in for CameraX's Camera2CameraImpl under the renamed name app.camera2.CameraController: its internal state
// (see StringFormatter for the names), the open capture sessions, the device error code, the config-and-close
// flags, and the open/reopen/close steps. No camera device is opened here: the steps move the state only.
package app.camera2;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class CameraController {
    public static final int INITIALIZED = 0;
    public static final int CLOSING = 1;
    public static final int PENDING_OPEN = 2;
    public static final int OPENING = 3;
    public static final int RELEASING = 4;
    public static final int OPENED = 5;
    public static final int REOPENING = 6;
    public static final int REOPENING_QUIRK = 7;
    public static final int RELEASED = 8;

    /** Told when the device fails with a non-zero error code. */
    public interface ErrorListener {
        void notifyError();
    }

    public int state = INITIALIZED;
    public int errorCode;
    public boolean isConfigAndCloseActive;
    public boolean isConfigAndCloseQueued;
    public final Map<Object, Object> openSessions = new LinkedHashMap<>();
    public ErrorListener errorListener = () -> Log.e("Camera2CameraImpl", "Camera error: " + errorName(errorCode));
    public final String cameraId;

    public CameraController(String cameraId) {
        this.cameraId = cameraId;
    }

    public void debugLog(String message) {
        Log.d("Camera2CameraImpl", "{Camera@" + cameraId + "} " + message);
    }

    /** Ends a close: RELEASING goes to RELEASED, any other state to INITIALIZED. */
    public void finishClose() {
        state = state == RELEASING ? RELEASED : INITIALIZED;
        errorCode = 0;
    }

    /** Starts opening the device (fromScheduledReopen: the call comes from the reopen task). */
    public void openDevice(boolean fromScheduledReopen) {
        if (!fromScheduledReopen) errorCode = 0;
        state = OPENING;
        debugLog("Opening camera.");
    }

    /** Reopens the device after an error or a quirk-required close. */
    public void reopenDevice(boolean fromScheduledReopen) {
        state = REOPENING;
        openDevice(fromScheduledReopen);
    }

    /** The name of a CameraDevice.StateCallback error code. */
    public static String errorName(int errorCode) {
        switch (errorCode) {
            case 0: return "ERROR_NONE";
            case 1: return "ERROR_CAMERA_IN_USE";
            case 2: return "ERROR_MAX_CAMERAS_IN_USE";
            case 3: return "ERROR_CAMERA_DISABLED";
            case 4: return "ERROR_CAMERA_DEVICE";
            case 5: return "ERROR_CAMERA_SERVICE";
            default: return "UNKNOWN ERROR";
        }
    }
}
