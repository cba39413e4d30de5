// Stand-in for Compose runtime's main-thread id (MainThreadId) under the renamed name snapshot.ThreadConstants: the id of the thread of the main looper.
package snapshot;

import android.os.Looper;

public final class ThreadConstants {
    @SuppressWarnings("deprecation")
    public static final long mainThreadId = mainThreadId();

    private ThreadConstants() {
    }

    @SuppressWarnings("deprecation")
    private static long mainThreadId() {
        Looper mainLooper = Looper.getMainLooper();
        return mainLooper != null ? mainLooper.getThread().getId() : -1L;
    }
}
