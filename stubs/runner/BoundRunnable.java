// Stand-in for a merged library lambda class under the renamed name runner.BoundRunnable; only the case its callers
// use: 5 is HandlerScheduledFuture's cancellation listener (on an ImageDecoder holding the handler in store and the
// future in extra): a future whose completer is still pending is taken off the handler.
package runner;

import android.os.Handler;

import app.core.ImageDecoder;
import scheduling.HandlerScheduledFuture;

public final class BoundRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public BoundRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalStateException("BoundRunnable kind " + kind + " is not supported");
        }
        ImageDecoder decoder = (ImageDecoder) owner;
        HandlerScheduledFuture future = (HandlerScheduledFuture) decoder.extra;
        if (future.completerRef.getAndSet(null) != null) {
            ((Handler) decoder.store).removeCallbacks(future);
        }
    }
}
