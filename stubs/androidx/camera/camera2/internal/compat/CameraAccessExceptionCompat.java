// Stand-in for CameraX's CameraAccessExceptionCompat (no AAR is served here): a camera access failure with its reason; e wraps the platform's CameraAccessException.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraAccessException;

public class CameraAccessExceptionCompat extends Exception {
    public final int reason;

    public CameraAccessExceptionCompat(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public static CameraAccessExceptionCompat toCameraAccessExceptionCompat(CameraAccessException exception) {
        return e(exception);
    }

    public static CameraAccessExceptionCompat e(CameraAccessException exception) {
        return new CameraAccessExceptionCompat(exception.getReason(), exception);
    }
}
