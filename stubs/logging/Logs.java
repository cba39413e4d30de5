// Stand-in for CameraX's Logger under the renamed name logging.Logs: whether a level is logged for a tag (android.util.Log).
package logging;

public final class Logs {
    private Logs() {
    }

    public static boolean isEnabled(int level, String tag) {
        return android.util.Log.isLoggable(tag, level);
    }
}
