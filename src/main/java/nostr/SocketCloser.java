/*
 * Callback that closes every WebSocket in a shared list with code 1000 and then clears the list.
 * The Throwable argument is ignored. The reason text depends on kind: "connection established" for
 * 0, "request cancelled" for anything else. The shared AtomicBoolean lets only the first closer
 * over that flag do the work, whichever kind it is.
 */
package nostr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.WebSocket;

public final class SocketCloser implements Function1 {
    public final int kind;
    public final AtomicBoolean closed;
    public final CopyOnWriteArrayList sockets;

    public SocketCloser(AtomicBoolean atomicBoolean, CopyOnWriteArrayList copyOnWriteArrayList, int i) {
        this.kind = i;
        this.closed = atomicBoolean;
        this.sockets = copyOnWriteArrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        CopyOnWriteArrayList copyOnWriteArrayList = this.sockets;
        AtomicBoolean atomicBoolean = this.closed;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                // Only the first invocation closes the sockets
                if (atomicBoolean.compareAndSet(false, true)) {
                    // CopyOnWriteArrayList iterates over a snapshot, so a socket added during the
                    // loop is missed here and then removed by clear.
                    for (WebSocket socket : (CopyOnWriteArrayList<WebSocket>) copyOnWriteArrayList) {
                        socket.close(1000, "connection established");
                    }
                    copyOnWriteArrayList.clear();
                }
                return unit;
            default:
                Throwable th2 = (Throwable) obj;
                // Once the flag is set, sockets added later are never closed by any closer sharing
                // it.
                if (atomicBoolean.compareAndSet(false, true)) {
                    for (WebSocket socket : (CopyOnWriteArrayList<WebSocket>) copyOnWriteArrayList) {
                        socket.close(1000, "request cancelled");
                    }
                    copyOnWriteArrayList.clear();
                }
                return unit;
        }
    }
}
