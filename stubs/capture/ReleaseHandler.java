// Stand-in for a CameraX release callback under the renamed name capture.ReleaseHandler: told when a held resource
// is released (with the failure, if any).
package capture;

public interface ReleaseHandler {
    void onRelease(Throwable error);
}
