// Stand-in for androidx.core's ColorUtils.setAlphaComponent under its renamed name v4.ColorHelper.withAlpha:
// the colour with its alpha replaced.
package v4;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
