// A libarchive read callback under its renamed name streams.StreamReadCallback (kind 5): each read refills buffer
// from the input stream; an empty buffer marks the end.
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import me.zhanghai.android.libarchive.Archive;
import me.zhanghai.android.libarchive.ArchiveException;

public final class StreamReadCallback implements Archive.ReadCallback<Object> {
    public final int kind;
    public final ByteBuffer buffer;
    public final InputStream input;

    public StreamReadCallback(int kind, ByteBuffer buffer, InputStream input) {
        this.kind = kind;
        this.buffer = buffer;
        this.input = input;
    }

    @Override
    public ByteBuffer onRead(long archive, Object clientData) {
        buffer.clear();
        try {
            int count = input.read(buffer.array(), buffer.arrayOffset(), buffer.capacity());
            buffer.limit(Math.max(count, 0));
        } catch (IOException e) {
            throw new ArchiveException(-30, "InputStream.read", e);
        }
        return buffer;
    }
}
