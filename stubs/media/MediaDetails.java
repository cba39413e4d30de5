// Stand-in for Media3's MediaMetadata under the renamed name media.MediaDetails.
package media;

public final class MediaDetails {
    public static final MediaDetails EMPTY = new MediaDetails(null);
    public final CharSequence title;

    public MediaDetails(CharSequence title) {
        this.title = title;
    }
}
