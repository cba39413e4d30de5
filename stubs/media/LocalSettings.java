// Stand-in for Media3's MediaItem.LocalConfiguration under the renamed name media.LocalSettings: the item's URI.
package media;

import android.net.Uri;
import immutable.FixedArrayList;
import java.util.List;

/**
 * Lacks the adsConfiguration, customCacheKey and tag fields of the Media3 class.
 */
public final class LocalSettings {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List<?> streamKeys;
    public final FixedArrayList subtitleConfigurations;
    public final long imageDurationMs;

    public LocalSettings(Uri uri, String mimeType, Object drmConfiguration, List<?> streamKeys, FixedArrayList subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
