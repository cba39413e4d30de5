// Stand-in for CameraX's SurfaceEdge surface holder under the renamed name processing.SurfaceOutputHolder: surface the future of the edge's Surface.
package processing;

import android.view.Surface;

import futures.ChainedFuture;

import java.util.concurrent.CompletableFuture;

public final class SurfaceOutputHolder {
    private final CompletableFuture<Object> surface = new CompletableFuture<>();

    public ChainedFuture surface() {
        return new ChainedFuture(surface);
    }

    public void provide(Surface value) {
        surface.complete(value);
    }
}
