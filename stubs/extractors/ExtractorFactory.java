// Stand-in for Media3's ExtractorsFactory under the renamed name extractors.ExtractorFactory: create the extractors to try for a stream.
package extractors;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    MediaExtractor[] create(Uri uri, Map responseHeaders);
}
