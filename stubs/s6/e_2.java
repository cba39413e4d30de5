// Stand-in for Media3's BaseRenderer under its renamed name s6.e_2: a renderer of one track type.
package s6;

public abstract class e_2 {
    private final int trackType;

    protected e_2(int trackType) {
        this.trackType = trackType;
    }

    /** 1 audio, 2 video, 3 text, 4 image, 5 metadata, 6 camera motion. */
    public int getTrackType() {
        return trackType;
    }
}
