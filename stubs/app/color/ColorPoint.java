// Stand-in for material-color-utilities' Hct under the renamed name app.color.ColorPoint: a colour as
// CAM16 hue and chroma with L* tone. fromHct finds the sRGB colour nearest the asked hue, chroma and
// tone (chroma is lowered until the colour fits in sRGB), by the library's earlier bisection solver.
package app.color;

public class ColorPoint {
    public final double hue;
    public final double chroma;
    public final double tone;
    /** The ARGB colour; argb and color are the same value under the two names callers use. */
    public final int argb;
    public final int color;

    public ColorPoint(int argb) {
        Cam16 cam = Cam16.fromInt(argb);
        this.hue = cam.hue;
        this.chroma = cam.chroma;
        this.tone = ColorUtils.lstarFromArgb(argb);
        this.argb = argb;
        this.color = argb;
    }

    public static ColorPoint fromHct(double hue, double chroma, double tone) {
        return new ColorPoint(solve(ColorUtils.sanitizeDegrees(hue), chroma, Math.max(0.0, Math.min(100.0, tone))));
    }

    private static int solve(double hue, double chroma, double tone) {
        if (chroma < 1.0 || Math.round(tone) <= 0.0 || Math.round(tone) >= 100.0) {
            return ColorUtils.argbFromLstar(tone);
        }
        double high = chroma;
        double mid = chroma;
        double low = 0.0;
        boolean isFirstLoop = true;
        Cam16 answer = null;
        while (Math.abs(low - high) >= 0.4) {
            Cam16 possible = findCamByJ(hue, mid, tone);
            if (isFirstLoop) {
                if (possible != null) {
                    return possible.toInt();
                }
                isFirstLoop = false;
                mid = low + (high - low) / 2.0;
                continue;
            }
            if (possible == null) {
                high = mid;
            } else {
                answer = possible;
                low = mid;
            }
            mid = low + (high - low) / 2.0;
        }
        return answer == null ? ColorUtils.argbFromLstar(tone) : answer.toInt();
    }

    /** The in-gamut appearance of this hue and chroma whose L* is nearest tone, or null. */
    private static Cam16 findCamByJ(double hue, double chroma, double tone) {
        double low = 0.0;
        double high = 100.0;
        double bestdL = 1000.0;
        double bestdE = 1000.0;
        Cam16 bestCam = null;
        while (Math.abs(low - high) > 0.01) {
            double mid = low + (high - low) / 2;
            int clipped = Cam16.fromJch(mid, chroma, hue).toInt();
            double clippedLstar = ColorUtils.lstarFromArgb(clipped);
            double dL = Math.abs(tone - clippedLstar);
            if (dL < 0.2) {
                Cam16 camClipped = Cam16.fromInt(clipped);
                double dE = camClipped.distance(Cam16.fromJch(camClipped.j, camClipped.chroma, hue));
                if (dE <= 1.0 && dE <= bestdE) {
                    bestdL = dL;
                    bestdE = dE;
                    bestCam = camClipped;
                }
            }
            if (bestdL == 0 && bestdE == 0) {
                break;
            }
            if (clippedLstar < tone) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return bestCam;
    }
}
