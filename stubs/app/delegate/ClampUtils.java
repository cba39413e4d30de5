// Stand-in for kotlin.ranges.RangesKt (coerceIn, until) and kotlin.io.ByteStreamsKt (copyTo) under the renamed name app.delegate.ClampUtils: members hand on to kotlin-stdlib.
package app.delegate;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ClampUtils {
    private ClampUtils() {
    }

    /** coerceIn(minimum, maximum). */
    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** start until end. */
    public static IntRange rangeUntil(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** InputStream.copyTo(out) with the default buffer size (kotlin.io DEFAULT_BUFFER_SIZE, 8 KiB). */
    public static long copy(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    public static long copyStream(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
