// Stand-in for Media3's TsPayloadReader.TrackIdGenerator under its renamed name n8.f0_2: a generateNewId, b the check that an id was generated, d the current track id.
package n8;

public final class f0_2 {
    private final String prefix;
    private final int firstTrackId;
    private final int trackIdIncrement;
    public int d = Integer.MIN_VALUE;
    public String formatId;

    public f0_2(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void a() {
        d = d == Integer.MIN_VALUE ? firstTrackId : d + trackIdIncrement;
        formatId = prefix + d;
    }

    public void b() {
        if (d == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
