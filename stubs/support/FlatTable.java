// Stand-in for FlatBuffers' Table (as bundled in EmojiCompat) under the renamed name support.FlatTable: a table at position in buffer; offset(vtableOffset) is __offset, the field's offset from position or 0 when absent.
package support;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FlatTable {
    public ByteBuffer buffer;
    public int position;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.position = position;
    }

    /** __offset: where the field at vtableOffset lies, relative to position; 0 when the table lacks it. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
