// Stand-in for Glide's ResourceTranscoder under the renamed name transcode.ResourceTranscoder: transform turns one
// resource into another, or null.
package transcode;

import engine.Resource;
import load.LoadOptions;

public interface ResourceTranscoder {
    Resource transform(Resource resource, LoadOptions options);
}
