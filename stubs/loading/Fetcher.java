// Stand-in for Glide's DataFetcher (in its plain form): opens the data of one load as a stream.
package loading;

import java.io.IOException;
import java.io.InputStream;

public interface Fetcher {
    InputStream open() throws IOException;
}
