// Stand-in for Media3's MediaLoadData under the renamed name app.rank.RankListener: the kind of
// data a load reads (data type) and the track type it serves.
package app.rank;

public final class RankListener {
    public final int dataType;
    public final int trackType;

    public RankListener(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
