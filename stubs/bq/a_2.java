// Stand-in for kotlin.math.MathKt under the merged renamed name bq.a_2 (its other members belong to other libraries): members hand on to kotlin-stdlib; s and d are CameraX Logger calls (isLogLevelEnabled, and a warning under a tag) handing on to android.util.Log.
package bq;

import android.util.Log;

import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** roundToLong(Float) */
    public static long v(float value) {
        return MathKt.roundToLong(value);
    }

    /** CameraX Logger: whether the tag logs at this level. */
    public static boolean s(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    /** CameraX Logger: an unexpected value was met under this tag. */
    public static void d(String tag) {
        Log.w(tag, "Unexpected value");
    }
}
