// Stand-in for Media3's TsPayloadReader.TrackIdGenerator under the renamed name ts.TrackIdGenerator.
package ts;

public class TrackIdGenerator {
    private int next;

    public int generateNewId() {
        return next++;
    }
}
