// Stand-in for a named-stream opener under the renamed name streams.StreamProvider: opens the stream called name.
package streams;

import java.io.IOException;
import java.io.InputStream;

public interface StreamProvider {
    InputStream openStream(String name) throws IOException;
}
