// Stand-in for OkHttp's socket sink under its renamed name yu.f_2: an okio Sink handing on to the one it wraps.
package yu;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import java.io.IOException;

public class f_2 implements Sink {
    private final Sink delegate;

    public f_2(Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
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
