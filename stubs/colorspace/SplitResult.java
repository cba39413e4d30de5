// Stand-in for material-color-utilities' QuantizerWu.MaximizeResult under the renamed name
// colorspace.SplitResult: the best cut along one axis (-1 for none) and its score.
package colorspace;

public final class SplitResult {
    public final int cut;
    public final double score;

    public SplitResult(int cut, double score) {
        this.cut = cut;
        this.score = score;
    }
}
