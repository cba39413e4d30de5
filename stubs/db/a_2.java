// Stand-in for Glide's ByteBufferUtil.ByteBufferStream under its renamed name db.a_2: an InputStream over a ByteBuffer's remaining bytes, with mark and reset.
package db;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class a_2 extends InputStream {
    private final ByteBuffer buffer;
    private int markPosition = -1;

    public a_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public int read() {
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        int count = Math.min(length, buffer.remaining());
        buffer.get(target, offset, count);
        return count;
    }

    /**
     * When nothing remains, this stub returns 0 from skip, unlike Glide's stream, which returns
     * -1.
     */
    @Override
    public long skip(long count) {
        int skipped = (int) Math.min(count, buffer.remaining());
        buffer.position(buffer.position() + skipped);
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        markPosition = buffer.position();
    }

    @Override
    public synchronized void reset() throws java.io.IOException {
        if (markPosition == -1) {
            throw new java.io.IOException("Cannot reset to unset mark position");
        }
        buffer.position(markPosition);
    }
}
