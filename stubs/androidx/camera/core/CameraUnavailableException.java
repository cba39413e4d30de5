// Stand-in for CameraX's CameraUnavailableException (no AAR is served here).
package androidx.camera.core;

public class CameraUnavailableException extends Exception {
    public final int reason;

    public CameraUnavailableException(int reason, String message) {
        super(message);
        this.reason = reason;
    }

    public CameraUnavailableException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }
}
