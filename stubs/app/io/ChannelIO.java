// Stand-in for a library channel helper under the renamed name app.io.ChannelIO: readFully reads length bytes from
// the channel's position into buffer, or fails at its end.
package app.io;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class ChannelIO {
    private ChannelIO() {
    }

    public static void readFully(FileChannel channel, byte[] buffer, int length) throws IOException {
        ByteBuffer target = ByteBuffer.wrap(buffer, 0, length);
        while (target.hasRemaining()) {
            if (channel.read(target) < 0) throw new EOFException();
        }
    }
}
