// Stand-in for Compose's Color (packed colour; 16 is Color.Unspecified) under the renamed name graphics.ColorUtils: a value class holding one long.
package graphics;

public final class ColorUtils {
    public final long value;

    public ColorUtils(long value) {
        this.value = value;
    }

    /** Read by value-class equals/hashCode code for no effect (Compose's stability marker). */
    public static int stable;

    /** Compose's Color.copy(alpha = ...) for a packed sRGB colour (the low 6 bits, colour space id 0). */
    public static long withAlpha(long color, float alpha) {
        int argb = (int) (color >>> 32);
        int a = (int) (Math.max(0f, Math.min(1f, alpha)) * 255.0f + 0.5f);
        return ((long) ((argb & 0xFFFFFF) | (a << 24))) << 32;
    }

    /** Compose's Color.toString for a packed sRGB colour: Color(r, g, b, a, colour space name). */
    public static String format(long color) {
        int argb = (int) (color >>> 32);
        return "Color(" + ((argb >> 16) & 0xFF) / 255.0f + ", " + ((argb >> 8) & 0xFF) / 255.0f + ", "
                + (argb & 0xFF) / 255.0f + ", " + ((argb >>> 24) & 0xFF) / 255.0f + ", sRGB IEC61966-2.1)";
    }
}
