// Stand-in for CameraX's Threads under the merged renamed name j6.b_2: N checkMainThread.
package j6;

import android.os.Looper;

public final class b_2 {
    private b_2() {
    }

    public static void N() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
