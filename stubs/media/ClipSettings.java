// Stand-in for Media3's MediaItem.ClippingConfiguration under the renamed name media.ClipSettings.
package media;

import mediaclip.ClipSettingsBuilder;

public final class ClipSettings {
    public final long startPositionMs;
    public final long endPositionMs;

    public ClipSettings(ClipSettingsBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
