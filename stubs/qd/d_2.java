// Stand-in for material-color-utilities' Hct under its renamed name qd.d_2: a color as CAM16 hue (a) and chroma (b) with L* tone (c), over its sRGB value (d). a(hue, chroma, tone) finds the sRGB color nearest that request (the most chroma the gamut allows at that hue and tone).
package qd;

/**
 * Hct.from in the library gets this color from its own solver; this stub instead bisects J until
 * the color's Y matches the requested tone, then bisects chroma down to the sRGB gamut edge, so
 * its colors can differ slightly from the library's.
 */
public final class d_2 {
    public final double a;
    public final double b;
    public final double c;
    public final int d;

    private d_2(int argb) {
        double[] hueChroma = Cam16.hueAndChroma(argb);
        this.a = hueChroma[0];
        this.b = hueChroma[1];
        this.c = a_2.lstarFromArgb(argb);
        this.d = argb;
    }

    /** from(hue, chroma, tone) */
    public static d_2 a(double hue, double chroma, double tone) {
        return new d_2(Cam16.solve(sanitizeDegrees(hue), chroma, tone));
    }

    private static double sanitizeDegrees(double degrees) {
        double result = degrees % 360.0;
        return result < 0 ? result + 360.0 : result;
    }

    /** CAM16 under the default viewing conditions (D65, L* 50 background, average surround). */
    private static final class Cam16 {
        private static final double[] RGB_D = new double[3];
        private static final double FL;
        private static final double N;
        private static final double Z;
        private static final double NBB;
        private static final double AW;
        private static final double C;
        private static final double NC;

        static {
            double adaptingLuminance = 200.0 / Math.PI * a_2.yFromLstar(50.0) / 100.0;
            double f = 1.0;
            C = 0.69;
            NC = f;
            double[] white = toCone(a_2.WHITE_POINT[0], a_2.WHITE_POINT[1], a_2.WHITE_POINT[2]);
            double degree = f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));
            degree = Math.max(0.0, Math.min(1.0, degree));
            for (int i = 0; i < 3; i++) {
                RGB_D[i] = degree * (100.0 / white[i]) + 1.0 - degree;
            }
            double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
            double k4 = k * k * k * k;
            double k4F = 1.0 - k4;
            FL = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
            N = a_2.yFromLstar(50.0) / a_2.WHITE_POINT[1];
            Z = 1.48 + Math.sqrt(N);
            NBB = 0.725 / Math.pow(N, 0.2);
            double[] whiteA = new double[3];
            for (int i = 0; i < 3; i++) {
                double factor = Math.pow(FL * RGB_D[i] * white[i] / 100.0, 0.42);
                whiteA[i] = 400.0 * factor / (factor + 27.13);
            }
            AW = (2.0 * whiteA[0] + whiteA[1] + 0.05 * whiteA[2]) * NBB;
        }

        private static double[] toCone(double x, double y, double z) {
            return new double[] {
                x * 0.401288 + y * 0.650173 - z * 0.051461,
                -x * 0.250268 + y * 1.204414 + z * 0.045854,
                -x * 0.002079 + y * 0.048952 + z * 0.953127,
            };
        }

        /** {hue, chroma} of an sRGB color. */
        static double[] hueAndChroma(int argb) {
            double[] xyz = a_2.xyzFromArgb(argb);
            double[] cone = toCone(xyz[0], xyz[1], xyz[2]);
            double[] adapted = new double[3];
            for (int i = 0; i < 3; i++) {
                double discounted = RGB_D[i] * cone[i];
                double factor = Math.pow(FL * Math.abs(discounted) / 100.0, 0.42);
                adapted[i] = Math.signum(discounted) * 400.0 * factor / (factor + 27.13);
            }
            double ra = adapted[0];
            double ga = adapted[1];
            double ba = adapted[2];
            double redGreen = (11.0 * ra - 12.0 * ga + ba) / 11.0;
            double yellowBlue = (ra + ga - 2.0 * ba) / 9.0;
            double u = (20.0 * ra + 20.0 * ga + 21.0 * ba) / 20.0;
            double p2 = (40.0 * ra + 20.0 * ga + ba) / 20.0;
            double hue = Math.toDegrees(Math.atan2(yellowBlue, redGreen));
            if (hue < 0) {
                hue += 360.0;
            } else if (hue >= 360.0) {
                hue -= 360.0;
            }
            double ac = p2 * NBB;
            double j = 100.0 * Math.pow(ac / AW, C * Z);
            double huePrime = hue < 20.14 ? hue + 360.0 : hue;
            double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
            double p1 = 50000.0 / 13.0 * eHue * NC * NBB;
            double t = p1 * Math.hypot(redGreen, yellowBlue) / (u + 0.305);
            double alpha = Math.pow(t, 0.9) * Math.pow(1.64 - Math.pow(0.29, N), 0.73);
            return new double[] {hue, alpha * Math.sqrt(j / 100.0)};
        }

        /** Linear sRGB (0 to 100, maybe out of range) of the CAM16 color J, chroma, hue. */
        static double[] linrgbFromJch(double j, double chroma, double hue) {
            double alpha = (chroma == 0.0 || j == 0.0) ? 0.0 : chroma / Math.sqrt(j / 100.0);
            double t = Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, N), 0.73), 1.0 / 0.9);
            double hueRadians = Math.toRadians(hue);
            double eHue = 0.25 * (Math.cos(hueRadians + 2.0) + 3.8);
            double ac = AW * Math.pow(j / 100.0, 1.0 / C / Z);
            double p1 = eHue * (50000.0 / 13.0) * NC * NBB;
            double p2 = ac / NBB;
            double hSin = Math.sin(hueRadians);
            double hCos = Math.cos(hueRadians);
            double gamma = 23.0 * (p2 + 0.305) * t / (23.0 * p1 + 11.0 * t * hCos + 108.0 * t * hSin);
            double redGreen = gamma * hCos;
            double yellowBlue = gamma * hSin;
            double[] adapted = {
                (460.0 * p2 + 451.0 * redGreen + 288.0 * yellowBlue) / 1403.0,
                (460.0 * p2 - 891.0 * redGreen - 261.0 * yellowBlue) / 1403.0,
                (460.0 * p2 - 220.0 * redGreen - 6300.0 * yellowBlue) / 1403.0,
            };
            double[] cone = new double[3];
            for (int i = 0; i < 3; i++) {
                double base = Math.max(0.0, 27.13 * Math.abs(adapted[i]) / (400.0 - Math.abs(adapted[i])));
                cone[i] = Math.signum(adapted[i]) * (100.0 / FL) * Math.pow(base, 1.0 / 0.42) / RGB_D[i];
            }
            double x = 1.86206786 * cone[0] - 1.01125463 * cone[1] + 0.14918677 * cone[2];
            double y = 0.38752654 * cone[0] + 0.62144744 * cone[1] - 0.00897398 * cone[2];
            double z = -0.01584150 * cone[0] - 0.03412294 * cone[1] + 1.04996444 * cone[2];
            return a_2.linrgbFromXyz(x, y, z);
        }

        /**
         * The linear sRGB color of hue and chroma whose Y is y, found by bisecting J, or null when
         * it lies outside the sRGB gamut.
         */
        private static double[] inGamutAt(double hue, double chroma, double y) {
            double low = 0.0;
            double high = 100.0;
            double[] linrgb = null;
            for (int i = 0; i < 40; i++) {
                double j = (low + high) / 2.0;
                linrgb = linrgbFromJch(j, chroma, hue);
                double candidateY = 0.2126 * linrgb[0] + 0.7152 * linrgb[1] + 0.0722 * linrgb[2];
                if (candidateY < y) {
                    low = j;
                } else {
                    high = j;
                }
            }
            for (double channel : linrgb) {
                if (Double.isNaN(channel) || channel < -0.01 || channel > 100.01) {
                    return null;
                }
            }
            return linrgb;
        }

        /** The sRGB color for hue, chroma and tone; chroma is lowered to the gamut's limit when needed. */
        static int solve(double hue, double chroma, double tone) {
            if (chroma < 0.0001 || tone < 0.0001 || tone > 99.9999) {
                return a_2.argbFromLstar(tone);
            }
            double y = a_2.yFromLstar(tone);
            double[] exact = inGamutAt(hue, chroma, y);
            if (exact != null) {
                return a_2.argbFromLinrgb(exact);
            }
            double low = 0.0;
            double high = chroma;
            double[] best = null;
            for (int i = 0; i < 30; i++) {
                double mid = (low + high) / 2.0;
                double[] candidate = inGamutAt(hue, mid, y);
                if (candidate != null) {
                    best = candidate;
                    low = mid;
                } else {
                    high = mid;
                }
            }
            return best != null ? a_2.argbFromLinrgb(best) : a_2.argbFromLstar(tone);
        }
    }
}
