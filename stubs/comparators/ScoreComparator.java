// Stand-in for a comparator merged by kind under the renamed name comparators.ScoreComparator. Kind 5 is
// material-color-utilities' Score.ScoredComparator: scored colours, highest score first.
package comparators;

import colorspace.WeightedColor;

import java.util.Comparator;

public final class ScoreComparator implements Comparator<WeightedColor> {
    public final int kind;

    public ScoreComparator(int kind) {
        if (kind != 5) {
            throw new IllegalArgumentException("No comparator of kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public int compare(WeightedColor a, WeightedColor b) {
        return Double.compare(b.score, a.score);
    }
}
