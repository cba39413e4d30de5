// Stand-in for material-color-utilities' ViewingConditions under the renamed name app.color.ViewingConditions:
// the CAM16 viewing conditions, with DEFAULT (D65, 200/pi * Y(50)/100 adapting luminance, L* 50
// background, average surround). colorfulness is FL^0.25, discount is c and expC is z.
package app.color;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = make();

    public final double n;
    public final double aw;
    public final double nbb;
    public final double ncb;
    public final double discount;
    public final double nc;
    public final double[] rgbD;
    public final double fl;
    public final double colorfulness;
    public final double expC;

    private ViewingConditions(double n, double aw, double nbb, double ncb, double c, double nc, double[] rgbD,
            double fl, double flRoot, double z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.discount = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.colorfulness = flRoot;
        this.expC = z;
    }

    /**
     * In this stub make takes no arguments and always builds the default conditions (D65 white
     * point, background L* 50, surround 2, illuminant not discounted), unlike the library, whose
     * public make takes the white point, adapting luminance, background L*, surround and
     * discounting flag.
     */
    private static ViewingConditions make() {
        double[] whitePoint = ColorUtils.whitePoint;
        double adaptingLuminance = (200.0 / Math.PI) * ColorUtils.yFromLstar(50.0) / 100.0;
        double backgroundLstar = 50.0;
        double surround = 2.0;
        double[][] m = ColorUtils.coneMatrix;
        double rW = whitePoint[0] * m[0][0] + whitePoint[1] * m[0][1] + whitePoint[2] * m[0][2];
        double gW = whitePoint[0] * m[1][0] + whitePoint[1] * m[1][1] + whitePoint[2] * m[1][2];
        double bW = whitePoint[0] * m[2][0] + whitePoint[1] * m[2][1] + whitePoint[2] * m[2][2];
        double f = 0.8 + surround / 10.0;
        double c = f >= 0.9 ? lerp(0.59, 0.69, (f - 0.9) * 10.0) : lerp(0.525, 0.59, (f - 0.8) * 10.0);
        double d = f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));
        d = Math.max(0.0, Math.min(1.0, d));
        double nc = f;
        double[] rgbD = {d * (100.0 / rW) + 1.0 - d, d * (100.0 / gW) + 1.0 - d, d * (100.0 / bW) + 1.0 - d};
        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        double fl = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
        double n = ColorUtils.yFromLstar(backgroundLstar) / whitePoint[1];
        double z = 1.48 + Math.sqrt(n);
        double nbb = 0.725 / Math.pow(n, 0.2);
        double[] rgbAFactors = {
                Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                Math.pow(fl * rgbD[2] * bW / 100.0, 0.42),
        };
        double[] rgbA = {
                400.0 * rgbAFactors[0] / (rgbAFactors[0] + 27.13),
                400.0 * rgbAFactors[1] / (rgbAFactors[1] + 27.13),
                400.0 * rgbAFactors[2] / (rgbAFactors[2] + 27.13),
        };
        double aw = (2.0 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, nc, rgbD, fl, Math.pow(fl, 0.25), z);
    }

    private static double lerp(double start, double stop, double amount) {
        return (1.0 - amount) * start + amount * stop;
    }
}
