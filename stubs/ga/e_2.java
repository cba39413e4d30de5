// Stand-in for Glide's ImageHeaderParser under its renamed name ga.e_2, reading a ByteBuffer: a whether it accepts the data, b the EXIF orientation (-1 unknown), getType the image type.
package ga;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.nio.ByteBuffer;

public interface e_2 {
    boolean a(ByteBuffer buffer, e3.i0_2 arrayPool);

    int b(ByteBuffer buffer, e3.i0_2 arrayPool);

    ImageHeaderParser$ImageType getType(ByteBuffer buffer);
}
