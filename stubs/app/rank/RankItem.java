// Stand-in for Media3's MediaSource.MediaPeriodId under the renamed name app.rank.RankItem: the
// period a load belongs to (its period uid and window sequence number).
package app.rank;

public final class RankItem {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public RankItem(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
