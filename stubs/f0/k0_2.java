// Stand-in for CameraX's DeferrableSurface under its renamed name f0.k0_2: a closes it, and e completes once it is closed.
package f0;

import java.util.concurrent.CompletableFuture;

public class k0_2 {
    public final CompletableFuture<Void> e = new CompletableFuture<>();
    private boolean closed;

    public synchronized void a() {
        if (!closed) {
            closed = true;
            e.complete(null);
        }
    }
}
