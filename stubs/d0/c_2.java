// Stand-in for kotlin.ranges.RangesKt and kotlin.io.ByteStreamsKt under the merged renamed name d0.c_2 (other d0.* is CameraX): members hand on to kotlin-stdlib.
package d0;

import java.io.InputStream;
import java.io.OutputStream;

import fq.d_2;
import kotlin.io.ByteStreamsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class c_2 {
    private c_2() {
    }

    /** coerceIn(Float) */
    public static float g(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** coerceIn(Int) */
    public static int h(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** InputStream.copyTo(out) with Kotlin's default buffer size */
    /** Rounds a packed float Offset to a packed IntOffset. */
    public static long J(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    public static long k(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8 * 1024);
    }

    /** until; the range is handed out as fq.d_2 so that its iterator is an fq.e_2. */
    public static d_2 M(int from, int to) {
        IntRange range = RangesKt.until(from, to);
        return new d_2(range.getFirst(), range.getLast(), 1);
    }
}
