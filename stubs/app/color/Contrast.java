// Stand-in for material-color-utilities' Contrast (used by the renamed DynamicColor, app.color.ColorSpec):
// contrast ratios between tones and the tones that reach a ratio.
package app.color;

final class Contrast {
    private Contrast() {
    }

    static double ratioOfYs(double y1, double y2) {
        double lighter = Math.max(y1, y2);
        double darker = lighter == y2 ? y1 : y2;
        return (lighter + 5.0) / (darker + 5.0);
    }

    static double ratioOfTones(double t1, double t2) {
        return ratioOfYs(ColorUtils.yFromLstar(t1), ColorUtils.yFromLstar(t2));
    }

    static double lighter(double tone, double ratio) {
        if (tone < 0.0 || tone > 100.0) {
            return -1.0;
        }
        double darkY = ColorUtils.yFromLstar(tone);
        double lightY = ratio * (darkY + 5.0) - 5.0;
        if (lightY < 0.0 || lightY > 100.0) {
            return -1.0;
        }
        double realContrast = ratioOfYs(lightY, darkY);
        if (realContrast < ratio && Math.abs(realContrast - ratio) > 0.04) {
            return -1.0;
        }
        double value = ColorUtils.lstarFromY(lightY) + 0.4;
        return value < 0 || value > 100 ? -1.0 : value;
    }

    static double darker(double tone, double ratio) {
        if (tone < 0.0 || tone > 100.0) {
            return -1.0;
        }
        double lightY = ColorUtils.yFromLstar(tone);
        double darkY = (lightY + 5.0) / ratio - 5.0;
        if (darkY < 0.0 || darkY > 100.0) {
            return -1.0;
        }
        double realContrast = ratioOfYs(lightY, darkY);
        if (realContrast < ratio && Math.abs(realContrast - ratio) > 0.04) {
            return -1.0;
        }
        double value = ColorUtils.lstarFromY(darkY) - 0.4;
        return value < 0 || value > 100 ? -1.0 : value;
    }

    static double lighterUnsafe(double tone, double ratio) {
        double safe = lighter(tone, ratio);
        return safe < 0.0 ? 100.0 : safe;
    }

    static double darkerUnsafe(double tone, double ratio) {
        return Math.max(0.0, darker(tone, ratio));
    }
}
