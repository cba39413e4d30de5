// Stand-in for material-color-utilities' ContrastCurve under the renamed name app.color.ContrastLevels:
// the contrast ratio wanted at low, standard, medium and high contrast levels.
package app.color;

public final class ContrastLevels {
    public final double low;
    public final double normal;
    public final double medium;
    public final double high;

    public ContrastLevels(double low, double normal, double medium, double high) {
        this.low = low;
        this.normal = normal;
        this.medium = medium;
        this.high = high;
    }

    public double get(double contrastLevel) {
        if (contrastLevel <= -1.0) {
            return low;
        } else if (contrastLevel < 0.0) {
            return lerp(low, normal, contrastLevel + 1);
        } else if (contrastLevel < 0.5) {
            return lerp(normal, medium, contrastLevel / 0.5);
        } else if (contrastLevel < 1.0) {
            return lerp(medium, high, (contrastLevel - 0.5) / 0.5);
        }
        return high;
    }

    private static double lerp(double start, double stop, double amount) {
        return (1.0 - amount) * start + amount * stop;
    }
}
