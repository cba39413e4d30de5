// Stand-in for material-color-utilities' ColorUtils under its renamed name qd.a_2: k is labFromArgb (L*, a*, b* of an sRGB color, D65 white); the other helpers serve qd.d_2 (Hct).
package qd;

public final class a_2 {
    /** D65 white point in XYZ, Y = 100. */
    static final double[] WHITE_POINT = {95.047, 100.0, 108.883};

    private static final double[][] SRGB_TO_XYZ = {
        {0.41233895, 0.35762064, 0.18051042},
        {0.2126, 0.7152, 0.0722},
        {0.01932141, 0.11916382, 0.95034478},
    };

    private static final double[][] XYZ_TO_SRGB = {
        {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
        {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
        {0.05562093689691305, -0.20395524564742123, 1.0571799111220335},
    };

    private a_2() {
    }

    /** labFromArgb: {L*, a*, b*} of the color. */
    public static double[] k(int argb) {
        double[] xyz = xyzFromArgb(argb);
        double fx = labF(xyz[0] / WHITE_POINT[0]);
        double fy = labF(xyz[1] / WHITE_POINT[1]);
        double fz = labF(xyz[2] / WHITE_POINT[2]);
        return new double[] {116.0 * fy - 16.0, 500.0 * (fx - fy), 200.0 * (fy - fz)};
    }

    /** XYZ (Y from 0 to 100) of an sRGB color. */
    static double[] xyzFromArgb(int argb) {
        double r = linearized((argb >> 16) & 0xFF);
        double g = linearized((argb >> 8) & 0xFF);
        double b = linearized(argb & 0xFF);
        return multiply(new double[] {r, g, b}, SRGB_TO_XYZ);
    }

    /** Linear sRGB (0 to 100 per channel) of an XYZ color; may fall outside 0..100. */
    static double[] linrgbFromXyz(double x, double y, double z) {
        return multiply(new double[] {x, y, z}, XYZ_TO_SRGB);
    }

    /** The opaque color of linear sRGB channels (0 to 100), rounded and clamped. */
    static int argbFromLinrgb(double[] linrgb) {
        int r = delinearized(linrgb[0]);
        int g = delinearized(linrgb[1]);
        int b = delinearized(linrgb[2]);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /** The gray of lightness lstar. */
    static int argbFromLstar(double lstar) {
        int component = delinearized(yFromLstar(lstar));
        return 0xFF000000 | (component << 16) | (component << 8) | component;
    }

    /** L* (0 to 100) of a color. */
    static double lstarFromArgb(int argb) {
        return lstarFromY(xyzFromArgb(argb)[1]);
    }

    static double yFromLstar(double lstar) {
        return 100.0 * labInvf((lstar + 16.0) / 116.0);
    }

    static double lstarFromY(double y) {
        return labF(y / 100.0) * 116.0 - 16.0;
    }

    /** An 8-bit sRGB channel as linear light, 0 to 100. */
    static double linearized(int rgbComponent) {
        double normalized = rgbComponent / 255.0;
        if (normalized <= 0.040449936) {
            return normalized / 12.92 * 100.0;
        }
        return Math.pow((normalized + 0.055) / 1.055, 2.4) * 100.0;
    }

    /** Linear light (0 to 100) as an 8-bit sRGB channel, rounded and clamped. */
    static int delinearized(double rgbComponent) {
        double normalized = rgbComponent / 100.0;
        double delinearized = normalized <= 0.0031308
                ? normalized * 12.92
                : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        long rounded = Math.round(delinearized * 255.0);
        return (int) Math.max(0, Math.min(255, rounded));
    }

    private static double labF(double t) {
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        return t > e ? Math.cbrt(t) : (kappa * t + 16.0) / 116.0;
    }

    private static double labInvf(double ft) {
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        double ft3 = ft * ft * ft;
        return ft3 > e ? ft3 : (116.0 * ft - 16.0) / kappa;
    }

    private static double[] multiply(double[] row, double[][] matrix) {
        return new double[] {
            row[0] * matrix[0][0] + row[1] * matrix[0][1] + row[2] * matrix[0][2],
            row[0] * matrix[1][0] + row[1] * matrix[1][1] + row[2] * matrix[1][2],
            row[0] * matrix[2][0] + row[1] * matrix[2][1] + row[2] * matrix[2][2],
        };
    }
}
