// Stand-in for compose-ui-graphics' boxing of a packed Color under the renamed name graphics.ColorFactory:
// the saveable form of a colour is its packed long value (as Converters.KEY_SEVENTH saves it).
package graphics;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static Object create(long packed) {
        return Long.valueOf(packed);
    }

    /** Compose's Color(Long): packs a 32-bit ARGB value into the sRGB packed colour long (ARGB in the upper 32 bits). */
    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
