// Stand-in for Media3's MediaItem.ClippingConfiguration.Builder under the renamed name mediaclip.ClipSettingsBuilder.
package mediaclip;

public final class ClipSettingsBuilder {
    public long startPositionMs = 0;
    public long endPositionMs = Long.MIN_VALUE;
}
