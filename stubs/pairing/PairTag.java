// Stand-in for an unidentified library tag type (renamed pairing.PairTag) that app.pair.TripleKey holds;
// TripleKey prints its value.
package pairing;

public class PairTag {
    public final Object value;

    public PairTag(Object value) {
        this.value = value;
    }
}
