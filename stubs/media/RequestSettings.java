// Stand-in for Media3's MediaItem.RequestMetadata under the renamed name media.RequestSettings.
package media;

public final class RequestSettings {
    public static final RequestSettings EMPTY = new RequestSettings();
}
