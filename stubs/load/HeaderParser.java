// Stand-in for Glide's ImageHeaderParser under the renamed name load.HeaderParser: matches (hasJpegMpf) whether
// the data is a multi-picture JPEG, getOrientation the EXIF orientation (-1 unknown), getType the image type.
package load;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;

import layout.ArrayPool;

public interface HeaderParser {
    boolean matches(InputStream stream, ArrayPool pool) throws IOException;

    int getOrientation(InputStream stream, ArrayPool pool) throws IOException;

    ImageHeaderParser$ImageType getType(InputStream stream) throws IOException;
}
