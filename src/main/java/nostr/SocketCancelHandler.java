/*
 * Cancellation callback that cancels a WebSocket held in a BoxHolder the first time it runs,
 * provided the shared done flag was still false. The flag is set before the socket is read, so a
 * later call, or any other holder of the flag that set it first, leaves the socket untouched.
 */
package nostr;

import kotlin.jvm.functions.Function1;
import intrinsics.BoxHolder;
import intrinsics.ObjectsUtils;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.WebSocket;

public final class SocketCancelHandler implements Function1 {
    public final AtomicBoolean done;
    public final BoxHolder socket;
    /**
     * Selects one of three branches (0, 1 or any other value); their bodies are identical, so
     * every value behaves the same.
     */
    public final int switchingClass;

    public SocketCancelHandler(AtomicBoolean atomicBoolean, BoxHolder webSocket, int i) {
        super();
        this.switchingClass = i;
        this.done = atomicBoolean;
        this.socket = webSocket;
    }

    // Every variant cancels the socket once, unless it was already finished.
    @Override
    public final Object invoke(Object obj) {
        int i = this.switchingClass;
        Unit unit = Unit.INSTANCE;
        BoxHolder webSocket = this.socket;
        AtomicBoolean atomicBoolean = this.done;
        switch (i) {
            case 0: {
                Throwable it = (Throwable) obj;
                // cancel drops queued messages and releases the connection at once, with no close
                // handshake, and the compareAndSet makes that happen at most once across everyone
                // sharing this flag.
                if (atomicBoolean.compareAndSet(false, true)) {
                    Object value = webSocket.value;
                    // An unset box is reported through throwUninitialized with the name socket;
                    // done has already been set to true by then.
                    if (value == null) {
                        ObjectsUtils.throwUninitialized("socket");
                        throw null;
                    }
                    ((WebSocket) value).cancel();
                }
                return unit;
            }
            case 1: {
                Throwable it = (Throwable) obj;
                if (atomicBoolean.compareAndSet(false, true)) {
                    Object value = webSocket.value;
                    if (value == null) {
                        ObjectsUtils.throwUninitialized("socket");
                        throw null;
                    }
                    ((WebSocket) value).cancel();
                }
                return unit;
            }
            default: {
                Throwable it = (Throwable) obj;
                if (atomicBoolean.compareAndSet(false, true)) {
                    Object value = webSocket.value;
                    if (value == null) {
                        ObjectsUtils.throwUninitialized("socket");
                        throw null;
                    }
                    ((WebSocket) value).cancel();
                }
                return unit;
            }
        }
    }
}
