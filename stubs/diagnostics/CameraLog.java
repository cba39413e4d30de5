// Stand-in for CameraX's Logger under the renamed name diagnostics.CameraLog: log writes a message at the given
// android.util.Log priority.
package diagnostics;

import android.util.Log;

public final class CameraLog {
    private CameraLog() {
    }

    public static void log(int priority, String message) {
        Log.println(priority, "CameraX", message);
    }
}
