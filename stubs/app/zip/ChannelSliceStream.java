// Stand-in for epublib's channel-slice input stream under the renamed name app.zip.ChannelSliceStream: reads the
// channel from start on (length bytes, or to its end when length is -1) by positional reads.
package app.zip;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ChannelSliceStream extends InputStream {
    private final FileChannel channel;
    private long position;
    private final long end;

    public ChannelSliceStream(FileChannel channel, long start, long length) {
        this.channel = channel;
        this.position = start;
        this.end = length < 0 ? Long.MAX_VALUE : start + length;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        if (position >= end) return -1;
        int n = channel.read(ByteBuffer.wrap(bytes, offset, (int) Math.min(length, end - position)), position);
        if (n > 0) position += n;
        return n;
    }
}
