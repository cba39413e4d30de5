// Stand-in for Glide's GlideUrl under the renamed name loading.ImageSource: an image URL with the headers its
// request sends; equal URLs are one cache key.
package loading;

import java.util.Collections;
import java.util.Map;

public final class ImageSource {
    public final String url;
    public final Map<String, String> headers;

    public ImageSource(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers != null ? headers : Collections.emptyMap();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageSource && ((ImageSource) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
