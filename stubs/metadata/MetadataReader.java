// Stand-in for EmojiCompat's MetadataListReader under the renamed name metadata.MetadataReader: read finds the 'Emji' (or 'emji') data
// in the font's OpenType 'meta' table and returns it as its own buffer.
package metadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataReader {
    private static final int META_TAG = 0x6D657461;
    private static final int EMJI_TAG = 0x456D6A69;
    private static final int EMJI_TAG_DEPRECATED = 0x656D6A69;

    private MetadataReader() {
    }

    public static ByteBuffer read(ByteBuffer font) throws IOException {
        ByteBuffer buf = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        buf.position(4);
        int numTables = buf.getShort() & 0xFFFF;
        buf.position(12);
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = buf.getInt();
            buf.getInt();
            long offset = buf.getInt() & 0xFFFFFFFFL;
            buf.getInt();
            if (tag == META_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset < 0) {
            throw new IOException("Cannot read metadata.");
        }
        buf.position((int) metaOffset + 12);
        long maps = buf.getInt() & 0xFFFFFFFFL;
        for (long i = 0; i < maps; i++) {
            int tag = buf.getInt();
            long dataOffset = buf.getInt() & 0xFFFFFFFFL;
            long dataLength = buf.getInt() & 0xFFFFFFFFL;
            if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                ByteBuffer data = font.duplicate();
                data.position((int) (metaOffset + dataOffset));
                data.limit((int) (metaOffset + dataOffset + dataLength));
                // The raw slice is returned, whereas EmojiCompat's reader goes on to parse these
                // bytes as a flatbuffer MetadataList and returns that.
                return data.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
