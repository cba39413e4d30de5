// Stand-in for ktor-network's SocketBase (not rebuilt); c is the minified completion handler of its reader or writer job:
// once both have finished, the socket's channel is closed.
package io.ktor.network.sockets;

import java.io.IOException;
import java.nio.channels.Channel;

import kotlinx.coroutines.Job;

public class SocketBase {
    public final Channel channel;
    public volatile Job readerJob;
    public volatile Job writerJob;

    public SocketBase(Channel channel) {
        this.channel = channel;
    }

    public static Object c(SocketBase socket, Throwable cause) {
        Job reader = socket.readerJob;
        Job writer = socket.writerJob;
        if ((reader == null || reader.isCompleted()) && (writer == null || writer.isCompleted())) {
            try {
                socket.channel.close();
            } catch (IOException ignored) {
                // Closing is best effort, as in Ktor.
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
