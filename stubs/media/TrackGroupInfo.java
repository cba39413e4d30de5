// Stand-in for Media3's TrackGroup under its renamed name media.TrackGroupInfo: length tracks.
package media;

public final class TrackGroupInfo {
    public final int length;

    public TrackGroupInfo(int length) {
        this.length = length;
    }
}
