// Stand-in for Glide's ImageHeaderParserUtils under its renamed name nu.f_2: t the type the first parser knows for the buffer (rewound after each), UNKNOWN when none does or the buffer is null.
package nu;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public final class f_2 {
    private f_2() {
    }

    public static ImageHeaderParser$ImageType t(List parsers, ByteBuffer buffer) {
        if (buffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            try {
                ImageHeaderParser$ImageType type = ((ga.e_2) parser).getType(buffer);
                if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                ((Buffer) buffer).position(0);
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    /** A deep copy of an array of byte arrays (app/bridge/DispatchHolder kind 25's public keys). */
    public static byte[][] e(byte[][] arrays) {
        byte[][] copy = new byte[arrays.length][];
        for (int i = 0; i < arrays.length; i++) {
            copy[i] = arrays[i] == null ? null : arrays[i].clone();
        }
        return copy;
    }
}
