// Stand-in for Glide's ByteBufferUtil under its renamed name db.c_2: c rewind (null stays null).
package db;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class c_2 {
    private c_2() {
    }

    public static ByteBuffer c(ByteBuffer buffer) {
        if (buffer != null) {
            ((Buffer) buffer).position(0);
        }
        return buffer;
    }
}
