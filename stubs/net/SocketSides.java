// Part of the stand-in for Okio's DefaultSocket (net.SocketSource, net.SocketSink): closing one side of the socket of an app.core.ViewPagerHolder (kind 2).
package net;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ViewPagerHolder;

final class SocketSides {
    private SocketSides() {
    }

    /** Marks side (1 input, 2 output) closed; shuts that side, or closes the socket once both are closed. */
    static void close(ViewPagerHolder holder, int side) throws IOException {
        Socket socket = (Socket) holder.this$0;
        AtomicInteger closed = (AtomicInteger) holder.seqHandler;
        int before = closed.getAndUpdate(bits -> bits | side);
        if ((before & side) != 0) {
            return;
        }
        if ((before | side) == 3) {
            socket.close();
        } else if (!socket.isClosed()) {
            try {
                if (side == 1) {
                    socket.shutdownInput();
                } else {
                    socket.shutdownOutput();
                }
            } catch (UnsupportedOperationException ignored) {
                // Sockets without half-close (SSL) wait for the other side to close.
            }
        }
    }
}
