// Stand-in for Okio's DefaultSocket.SocketSink under the renamed name net.SocketSink: the write side of a java.net.Socket held by app.core.ViewPagerHolder (kind 2), handed on to Okio's stream sink. Closing it flushes and shuts the socket's output; the socket closes once both sides are closed (bit 2 of the holder's counter).
package net;

import java.io.IOException;
import java.net.Socket;

import app.core.ViewPagerHolder;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

public final class SocketSink implements Sink {
    private final ViewPagerHolder holder;
    private final Sink delegate;

    public SocketSink(ViewPagerHolder holder) throws IOException {
        this.holder = holder;
        this.delegate = Okio.sink(((Socket) holder.this$0).getOutputStream());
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
        delegate.flush();
        SocketSides.close(holder, 2);
    }
}
