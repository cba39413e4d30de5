// Stand-in for Media3's TsPayloadReader.TrackIdGenerator under the renamed name ts.TrackIds: next() moves to the next track id (first, then by the increment); trackId and formatId ("program/id" or "id") are read after ensureInitialized().
package ts;

public final class TrackIds {
    private static final int UNSET = Integer.MIN_VALUE;

    private final String prefix;
    private final int firstTrackId;
    private final int increment;
    public int trackId = UNSET;
    public String formatId;

    public TrackIds(int firstTrackId, int increment) {
        this(UNSET, firstTrackId, increment);
    }

    public TrackIds(int programNumber, int firstTrackId, int increment) {
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    /** generateNewId */
    public void next() {
        trackId = trackId == UNSET ? firstTrackId : trackId + increment;
        formatId = prefix + trackId;
    }

    /** maybeThrowUninitialized */
    public void ensureInitialized() {
        if (trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
