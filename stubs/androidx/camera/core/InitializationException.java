// Stand-in for CameraX's InitializationException (no AAR is served here).
package androidx.camera.core;

public class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
