// Stand-in for Glide's ImageHeaderParser under the renamed name headers.HeaderParser, reading a stream: supports whether it accepts the data, getOrientation the EXIF orientation (-1 unknown), getType the image type.
package headers;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import engine.BufferPool;

import java.io.InputStream;

public interface HeaderParser {
    boolean supports(InputStream stream, BufferPool pool);

    int getOrientation(InputStream stream, BufferPool pool);

    ImageHeaderParser$ImageType getType(InputStream stream);
}
