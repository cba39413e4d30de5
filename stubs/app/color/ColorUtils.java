// Stand-in for material-color-utilities' ColorUtils (with MathUtils' matrix product) under the renamed
// name app.color.ColorUtils: sRGB, linear RGB (0..100), XYZ, L*a*b* and L* conversions.
package app.color;

public class ColorUtils {
    protected ColorUtils() {
    }

    /** Linear RGB to XYZ. */
    public static final double[][] rgbToXyzMatrix = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478},
    };

    /** XYZ to linear RGB. */
    public static final double[][] xyzToRgb = {
            {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335},
    };

    /** XYZ to CAM16's cone space. */
    public static final double[][] coneMatrix = {
            {0.401288, 0.650173, -0.051461},
            {-0.250268, 1.204414, 0.045854},
            {-0.002079, 0.048952, 0.953127},
    };

    /** CAM16's cone space back to XYZ. */
    public static final double[][] coneToXyz = {
            {1.8620678, -1.0112547, 0.14918678},
            {0.38752654, 0.62144744, -0.00897398},
            {-0.01584150, -0.03412294, 1.0499644},
    };

    /** The D65 white point in XYZ. */
    public static final double[] whitePoint = {95.047, 100.0, 108.883};

    /** An sRGB channel (0..255) as linear RGB (0..100). */
    public static double linearize(int channel) {
        double normalized = channel / 255.0;
        if (normalized <= 0.040449936) {
            return normalized / 12.92 * 100.0;
        }
        return Math.pow((normalized + 0.055) / 1.055, 2.4) * 100.0;
    }

    /** A linear RGB channel (0..100) as an sRGB channel (0..255), rounded and clamped. */
    public static int delinearized(double linear) {
        double normalized = linear / 100.0;
        double value = normalized <= 0.0031308 ? normalized * 12.92 : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        return (int) Math.max(0, Math.min(255, Math.round(value * 255.0)));
    }

    public static double labF(double t) {
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        return t > e ? Math.cbrt(t) : (kappa * t + 16) / 116;
    }

    public static double labInvf(double ft) {
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        double ft3 = ft * ft * ft;
        return ft3 > e ? ft3 : (116 * ft - 16) / kappa;
    }

    /** The row vector times the matrix's rows (matrix · vector). */
    public static double[] rgbToXyz(double[] row, double[][] matrix) {
        return new double[] {
                row[0] * matrix[0][0] + row[1] * matrix[0][1] + row[2] * matrix[0][2],
                row[0] * matrix[1][0] + row[1] * matrix[1][1] + row[2] * matrix[1][2],
                row[0] * matrix[2][0] + row[1] * matrix[2][1] + row[2] * matrix[2][2],
        };
    }

    /** Opaque ARGB from 0..255 channels. */
    public static int rgbToInt(int red, int green, int blue) {
        return (255 << 24) | ((red & 255) << 16) | ((green & 255) << 8) | (blue & 255);
    }

    public static int argbFromXyz(double x, double y, double z) {
        double[][] m = xyzToRgb;
        return rgbToInt(
                delinearized(m[0][0] * x + m[0][1] * y + m[0][2] * z),
                delinearized(m[1][0] * x + m[1][1] * y + m[1][2] * z),
                delinearized(m[2][0] * x + m[2][1] * y + m[2][2] * z));
    }

    public static double yFromLstar(double lstar) {
        return 100.0 * labInvf((lstar + 16.0) / 116.0);
    }

    public static double lstarFromY(double y) {
        return labF(y / 100.0) * 116.0 - 16.0;
    }

    public static double lstarFromArgb(int argb) {
        double[] linear = {linearize((argb >> 16) & 255), linearize((argb >> 8) & 255), linearize(argb & 255)};
        return 116.0 * labF(rgbToXyz(linear, rgbToXyzMatrix)[1] / 100.0) - 16.0;
    }

    /** The grey of the given L*. */
    public static int argbFromLstar(double lstar) {
        int component = delinearized(yFromLstar(lstar));
        return rgbToInt(component, component, component);
    }

    /** The colour as L*, a*, b*. */
    public static double[] toLab(int argb) {
        double[] linear = {linearize((argb >> 16) & 255), linearize((argb >> 8) & 255), linearize(argb & 255)};
        double[] xyz = rgbToXyz(linear, rgbToXyzMatrix);
        double fx = labF(xyz[0] / whitePoint[0]);
        double fy = labF(xyz[1] / whitePoint[1]);
        double fz = labF(xyz[2] / whitePoint[2]);
        return new double[] {116.0 * fy - 16, 500.0 * (fx - fy), 200.0 * (fy - fz)};
    }

    /** Squared Euclidean distance of two L*a*b* points. */
    public static double distance(double[] one, double[] two) {
        double dL = one[0] - two[0];
        double dA = one[1] - two[1];
        double dB = one[2] - two[2];
        return dL * dL + dA * dA + dB * dB;
    }

    /** The angle in [0, 360). */
    public static double sanitizeDegrees(double degrees) {
        degrees = degrees % 360.0;
        return degrees < 0 ? degrees + 360.0 : degrees;
    }
}
