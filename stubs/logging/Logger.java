// Stand-in for the renamed log helper logging.Logger: warn hands on to android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Log.w("Logger", message);
    }
}
