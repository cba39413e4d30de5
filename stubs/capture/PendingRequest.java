// Stand-in for CameraX's pending capture submission under the renamed name capture.PendingRequest: future the submission running, null when none.
package capture;

public class PendingRequest {
    public Object future;
}
