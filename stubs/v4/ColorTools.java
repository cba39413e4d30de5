// Stand-in for androidx.core's ColorUtils.calculateLuminance under its renamed name v4.ColorTools.luminance:
// the relative luminance of a colour (alpha ignored), 0 for black and 1 for white.
package v4;

public final class ColorTools {
    private ColorTools() {
    }

    public static double luminance(int color) {
        return 0.2126 * linear((color >> 16) & 0xFF) + 0.7152 * linear((color >> 8) & 0xFF) + 0.0722 * linear(color & 0xFF);
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
