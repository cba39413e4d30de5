// Stand-in for Media3's MediaItem under the renamed name media.MediaEntry.
package media;

public final class MediaEntry {
    public final String mediaId;
    public final ClipSettings clippingConfiguration;
    public final LocalSettings localConfiguration;
    public final LiveSettings liveConfiguration;
    public final MediaDetails mediaMetadata;
    public final RequestSettings requestMetadata;

    /**
     * This constructor is public here, whereas Media3 builds a MediaItem only through
     * MediaItem.Builder or fromUri.
     */
    public MediaEntry(String mediaId, ClipSettings clippingConfiguration, LocalSettings localConfiguration, LiveSettings liveConfiguration, MediaDetails mediaMetadata, RequestSettings requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
