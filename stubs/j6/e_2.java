// Stand-in for Media3's AudioProcessor under its renamed name j6.e_2: a the empty buffer.
package j6;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface e_2 {
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
