// Stand-in for a pass-through input stream wrapper under the renamed name streams.WrappedInputStream.
package streams;

import java.io.FilterInputStream;
import java.io.InputStream;

public class WrappedInputStream extends FilterInputStream {
    public WrappedInputStream(InputStream in) {
        super(in);
    }
}
