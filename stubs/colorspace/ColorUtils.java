// Stand-in for material-color-utilities' ColorUtils under its second renamed name colorspace.ColorUtils:
// the same helpers as app.color.ColorUtils.
package colorspace;

public final class ColorUtils extends app.color.ColorUtils {
    private ColorUtils() {
    }
}
