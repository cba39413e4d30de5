// Stand-in for androidx.core's ColorUtils.calculateLuminance under its renamed name v4.a_2.c: the colour's relative
// luminance (0 black to 1 white), from the platform's Color.luminance.
package v4;

public final class a_2 {
    private a_2() {
    }

    public static double c(int color) {
        return android.graphics.Color.luminance(color);
    }
}
