// Stand-in for Compose UI's geometry Offset helpers under the renamed name p2.b_2: an Offset is packed in a long,
// x's float bits in the high 32 bits and y's in the low 32 bits; an instance boxes one (a).
package p2;

public final class b_2 {
    /** A boxed Offset: its packed value. */
    public final long a;

    public b_2(long packed) {
        this.a = packed;
    }

    /** Offset.plus: the component-wise sum of two packed offsets. */
    public static long e(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >>> 32)) + Float.intBitsToFloat((int) (second >>> 32));
        float y = Float.intBitsToFloat((int) first) + Float.intBitsToFloat((int) second);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Offset.minus: the component-wise difference of two packed offsets. */
    public static long d(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >>> 32)) - Float.intBitsToFloat((int) (second >>> 32));
        float y = Float.intBitsToFloat((int) first) - Float.intBitsToFloat((int) second);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
