// Stand-in for a library logger under the renamed name app.log.Logger: error goes to the platform log.
package app.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
