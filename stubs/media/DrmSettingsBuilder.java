// Stand-in for Media3's MediaItem.DrmConfiguration.Builder under the renamed name media.DrmSettingsBuilder (no DRM here).
package media;

public final class DrmSettingsBuilder {
}
