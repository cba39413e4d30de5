// Stand-in for kotlin.math.MathKt under the merged renamed name bq.a_2 (its other members belong to other libraries): members hand on to kotlin-stdlib; s and d are CameraX Logger calls (isLogLevelEnabled, and a warning under a tag) handing on to android.util.Log.
package bq;

import android.util.Log;

import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** Compose focus: activeChild, the focus node after this one in its chain that is not Inactive, or null. */
    public static o2.n_2 h(o2.n_2 node) {
        for (j2.i_2 next = node.f; next != null; next = next.f) {
            if (next instanceof o2.n_2 && ((o2.n_2) next).x0() != o2.l_2.Inactive) {
                return (o2.n_2) next;
            }
        }
        return null;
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

    /** Compose's DpSize(width, height) from whole dp: the two floats packed, width high. */
    public static long a(int width, int height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
