// Stand-in for Compose's Velocity(x, y) packing under the renamed name pack.VelocityPacker: the
// raw float bits of x in the high 32 bits of a long, y in the low 32.
package pack;

public final class VelocityPacker {
    private VelocityPacker() {
    }

    public static long of(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
