// Stand-in for CameraX's Logger under its renamed name: whether a tag logs at a level, through android.util.Log.
package app.logging;

import android.util.Log;

public final class LogLevel {
    private LogLevel() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static boolean isErrorLoggable(String tag) {
        return Log.isLoggable(tag, Log.ERROR);
    }
}
