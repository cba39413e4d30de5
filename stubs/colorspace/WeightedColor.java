// Stand-in for material-color-utilities' Score.ScoredHCT under the renamed name colorspace.WeightedColor:
// a colour and its score.
package colorspace;

public final class WeightedColor {
    public final ColorPoint point;
    public final double score;

    public WeightedColor(ColorPoint point, double score) {
        this.point = point;
        this.score = score;
    }
}
