// Stand-in for kotlin-stdlib's kotlin.io.closeFinally (Closeable.use's close step) under the renamed name
// e00.ViewFinder: closes, adding a close failure to the pending cause.
package e00;

import java.io.Closeable;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
