// Stand-in for material-color-utilities' Cam16 (the CAM16 colour appearance model), used by the
// renamed Hct (app.color.ColorPoint): a colour's hue, chroma and lightness J under the default viewing
// conditions, and back to ARGB.
package app.color;

/**
 * Converts between ARGB and CAM16 under the default viewing conditions: fromInt takes linearised
 * RGB through XYZ and cone space to hue, chroma and J, fromJch builds an appearance from those
 * values directly, toInt runs the chain backwards, and distance compares the UCS coordinates that
 * the constructor derives. Unlike the library's Cam16, it keeps no brightness, colorfulness or
 * saturation fields and offers no conversion under other viewing conditions.
 */
final class Cam16 {
    final double hue;
    final double chroma;
    final double j;
    final double jstar;
    final double astar;
    final double bstar;

    private Cam16(double hue, double chroma, double j, double m) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        double hueRadians = Math.toRadians(hue);
        this.jstar = (1.0 + 100.0 * 0.007) * j / (1.0 + 0.007 * j);
        double mstar = 1.0 / 0.0228 * Math.log1p(0.0228 * m);
        this.astar = mstar * Math.cos(hueRadians);
        this.bstar = mstar * Math.sin(hueRadians);
    }

    static Cam16 fromInt(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        double[] linear = {
                ColorUtils.linearize((argb >> 16) & 255),
                ColorUtils.linearize((argb >> 8) & 255),
                ColorUtils.linearize(argb & 255),
        };
        double[] xyz = ColorUtils.rgbToXyz(linear, ColorUtils.rgbToXyzMatrix);
        double[] cone = ColorUtils.rgbToXyz(xyz, ColorUtils.coneMatrix);
        double rD = vc.rgbD[0] * cone[0];
        double gD = vc.rgbD[1] * cone[1];
        double bD = vc.rgbD[2] * cone[2];
        double rAF = Math.pow(vc.fl * Math.abs(rD) / 100.0, 0.42);
        double gAF = Math.pow(vc.fl * Math.abs(gD) / 100.0, 0.42);
        double bAF = Math.pow(vc.fl * Math.abs(bD) / 100.0, 0.42);
        double rA = Math.signum(rD) * 400.0 * rAF / (rAF + 27.13);
        double gA = Math.signum(gD) * 400.0 * gAF / (gAF + 27.13);
        double bA = Math.signum(bD) * 400.0 * bAF / (bAF + 27.13);
        double a = (11.0 * rA + -12.0 * gA + bA) / 11.0;
        double b = (rA + gA - 2.0 * bA) / 9.0;
        double u = (20.0 * rA + 20.0 * gA + 21.0 * bA) / 20.0;
        double p2 = (40.0 * rA + 20.0 * gA + bA) / 20.0;
        double hue = ColorUtils.sanitizeDegrees(Math.toDegrees(Math.atan2(b, a)));
        double ac = p2 * vc.nbb;
        double j = 100.0 * Math.pow(ac / vc.aw, vc.discount * vc.expC);
        double huePrime = hue < 20.14 ? hue + 360 : hue;
        double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        double p1 = 50000.0 / 13.0 * eHue * vc.nc * vc.ncb;
        double t = p1 * Math.hypot(a, b) / (u + 0.305);
        double alpha = Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * Math.pow(t, 0.9);
        double c = alpha * Math.sqrt(j / 100.0);
        return new Cam16(hue, c, j, c * vc.colorfulness);
    }

    static Cam16 fromJch(double j, double chroma, double hue) {
        return new Cam16(hue, chroma, j, chroma * ViewingConditions.DEFAULT.colorfulness);
    }

    /** Colour difference in CAM16-UCS. */
    double distance(Cam16 other) {
        double dJ = jstar - other.jstar;
        double dA = astar - other.astar;
        double dB = bstar - other.bstar;
        return 1.41 * Math.pow(Math.sqrt(dJ * dJ + dA * dA + dB * dB), 0.63);
    }

    /** The ARGB colour of this appearance, clipped into sRGB. */
    int toInt() {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        double alpha = chroma == 0.0 || j == 0.0 ? 0.0 : chroma / Math.sqrt(j / 100.0);
        double t = Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        double hRad = Math.toRadians(hue);
        double eHue = 0.25 * (Math.cos(hRad + 2.0) + 3.8);
        double ac = vc.aw * Math.pow(j / 100.0, 1.0 / vc.discount / vc.expC);
        double p1 = eHue * (50000.0 / 13.0) * vc.nc * vc.ncb;
        double p2 = ac / vc.nbb;
        double hSin = Math.sin(hRad);
        double hCos = Math.cos(hRad);
        double gamma = 23.0 * (p2 + 0.305) * t / (23.0 * p1 + 11.0 * t * hCos + 108.0 * t * hSin);
        double a = gamma * hCos;
        double b = gamma * hSin;
        double rA = (460.0 * p2 + 451.0 * a + 288.0 * b) / 1403.0;
        double gA = (460.0 * p2 - 891.0 * a - 261.0 * b) / 1403.0;
        double bA = (460.0 * p2 - 220.0 * a - 6300.0 * b) / 1403.0;
        double rC = Math.signum(rA) * (100.0 / vc.fl) * Math.pow(Math.max(0, 27.13 * Math.abs(rA) / (400.0 - Math.abs(rA))), 1.0 / 0.42);
        double gC = Math.signum(gA) * (100.0 / vc.fl) * Math.pow(Math.max(0, 27.13 * Math.abs(gA) / (400.0 - Math.abs(gA))), 1.0 / 0.42);
        double bC = Math.signum(bA) * (100.0 / vc.fl) * Math.pow(Math.max(0, 27.13 * Math.abs(bA) / (400.0 - Math.abs(bA))), 1.0 / 0.42);
        double[] xyz = ColorUtils.rgbToXyz(new double[] {rC / vc.rgbD[0], gC / vc.rgbD[1], bC / vc.rgbD[2]}, ColorUtils.coneToXyz);
        return ColorUtils.argbFromXyz(xyz[0], xyz[1], xyz[2]);
    }
}
