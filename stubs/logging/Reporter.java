// Stand-in for a library log helper under the renamed name logging.Reporter: error logs the tag at error level.
package logging;

import android.util.Log;

public final class Reporter {
    private Reporter() {
    }

    public static void error(String tag) {
        Log.e(tag, tag);
    }
}
