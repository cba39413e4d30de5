// Stand-in for Media3's MediaItem.LiveConfiguration.Builder under the renamed name media.LiveSettingsBuilder.
package media;

public final class LiveSettingsBuilder {
    public long targetOffsetMs = -9223372036854775807L;
}
