// Stand-in for kotlin-stdlib's kotlin.io.closeFinally (Closeable.use's close step) under the renamed name
// util.ViewFinder.closeWithSuppressed: closes, adding a close failure to the pending cause.
package util;

import java.io.Closeable;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
