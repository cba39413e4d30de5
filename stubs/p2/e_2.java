// Stand-in for Compose UI's geometry Offset (boxed) under its renamed name p2.e_2: a is the packed value (x in the
// high 32 bits, y in the low, as float bits); c(packed) is isValid (neither coordinate NaN).
package p2;

public final class e_2 {
    /** Offset.Unspecified: both coordinates NaN. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public final long a;

    public e_2(long packed) {
        this.a = packed;
    }

    public static boolean c(long packed) {
        float x = Float.intBitsToFloat((int) (packed >>> 32));
        float y = Float.intBitsToFloat((int) packed);
        return !Float.isNaN(x) && !Float.isNaN(y);
    }
}
