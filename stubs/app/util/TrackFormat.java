// Stand-in for Media3's Format under its renamed name: the track's mime type.
package app.util;

public class TrackFormat {
    public final String mimeType;

    public TrackFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
