// Stand-in for androidx.core's ColorUtils.calculateLuminance under the name v4.ColorLuminance: the colour's relative
// luminance, from the platform's Color.luminance.
package v4;

public final class ColorLuminance {
    private ColorLuminance() {
    }

    public static double calculate(int color) {
        return android.graphics.Color.luminance(color);
    }
}
