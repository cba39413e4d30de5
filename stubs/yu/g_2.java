// Stand-in for OkHttp's socket source under its renamed name yu.g_2: an okio Source handing on to the one it wraps.
package yu;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import java.io.IOException;

public class g_2 implements Source {
    private final Source delegate;

    public g_2(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
