// Stand-in for Compose's Velocity accessors under the renamed name unit.PackedVelocity: x and y of
// a velocity packed by pack.VelocityPacker, and its text.
package unit;

import java.util.Locale;

public final class PackedVelocity {
    private PackedVelocity() {
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static String format(long packed) {
        return String.format(Locale.ROOT, "(%.2f, %.2f) px/sec", getX(packed), getY(packed));
    }
}
