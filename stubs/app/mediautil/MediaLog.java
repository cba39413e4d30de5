// Stand-in for Media3's Log under the renamed name app.mediautil.MediaLog: error writes to the platform log.
package app.mediautil;

import android.util.Log;

public final class MediaLog {
    private MediaLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("ExoPlayerImpl", message, error);
    }
}
