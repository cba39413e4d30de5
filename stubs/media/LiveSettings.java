// Stand-in for Media3's MediaItem.LiveConfiguration under the renamed name media.LiveSettings.
package media;

public final class LiveSettings {
    public final long targetOffsetMs;

    public LiveSettings(LiveSettingsBuilder builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
