// Stand-in for Glide's InputStreamRewinder under the renamed name rewind.StreamRewinder: stream wraps the data in a
// pooled buffered stream marked at its start, so readers can reset to the beginning (up to 5 MiB).
package rewind;

import com.bumptech.glide.load.resource.bitmap.a_2;

import java.io.InputStream;

import layout.ArrayPool;

public final class StreamRewinder {
    public final a_2 stream;

    public StreamRewinder(InputStream data, ArrayPool pool) {
        stream = new a_2(data, pool);
        stream.mark(5242880);
    }
}
