// Stand-in for the input stream an image is read from (Glide's InputStreamImageReader input), under the renamed name
// streams.DataSource.
package streams;

import java.io.InputStream;

public abstract class DataSource extends InputStream {
}
