// Stand-in for material-color-utilities' QuantizerWsmeans.Distance under the renamed name
// colorspace.PairDistance: another cluster's index and its distance, ordered by distance.
package colorspace;

public final class PairDistance implements Comparable<PairDistance> {
    public int index = -1;
    public double distance = -1.0;

    @Override
    public int compareTo(PairDistance other) {
        return Double.compare(distance, other.distance);
    }
}
