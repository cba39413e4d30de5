// Stand-in for Media3's PlayerMessage under the renamed name app.dispatch3.PendingMessage: a message of a type and
// payload for a target, marked processed once handled (waiters are woken).
package app.dispatch3;

import androidx.media3.exoplayer.ExoPlaybackException;

public class PendingMessage {
    /** Stand-in for PlayerMessage.Target. */
    public interface Target {
        void handleMessage(int messageType, Object payload) throws ExoPlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    private boolean processed;
    private boolean delivered;

    public PendingMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markProcessed(boolean isDelivered) {
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }

    /** Waits until processed; whether the message was delivered. */
    public synchronized boolean blockUntilDelivered() throws InterruptedException {
        while (!processed) wait();
        return delivered;
    }
}
