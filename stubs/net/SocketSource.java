// Stand-in for Okio's DefaultSocket.SocketSource under the renamed name net.SocketSource: the read side of a java.net.Socket held by app.core.ViewPagerHolder (kind 2), handed on to Okio's stream source. Closing it shuts the socket's input; the socket closes once both sides are closed (bit 1 of the holder's counter).
package net;

import java.io.IOException;
import java.net.Socket;

import app.core.ViewPagerHolder;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

public final class SocketSource implements Source {
    private final ViewPagerHolder holder;
    private final Source delegate;

    public SocketSource(ViewPagerHolder holder) throws IOException {
        this.holder = holder;
        this.delegate = Okio.source(((Socket) holder.this$0).getInputStream());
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
        SocketSides.close(holder, 1);
    }
}
