// Stand-in for CameraX's SurfaceEdge under the renamed name processing.SurfaceNode: spec its stream spec (resolution), hasCameraTransform, consumerLinked once a consumer is linked, output its surface holder; checkNotClosed fails after close.
package processing;

import android.util.Size;

public class SurfaceNode {
    public final Spec spec;
    public final boolean hasCameraTransform;
    public boolean consumerLinked;
    public final SurfaceOutputHolder output = new SurfaceOutputHolder();
    private boolean closed;

    public SurfaceNode(Size resolution, boolean hasCameraTransform) {
        this.spec = new Spec(resolution);
        this.hasCameraTransform = hasCameraTransform;
    }

    public static final class Spec {
        public final Size resolution;

        public Spec(Size resolution) {
            this.resolution = resolution;
        }
    }

    public void close() {
        closed = true;
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }
}
