// Stand-in for Glide's ImageReader under the renamed name bitmaps.ImageReader: decodeBitmap, hasParserMatch
// (hasJpegMpf: a header parser finds a multi-picture JPEG), readMatrix (getImageOrientation), getImageType and
// resetMark (stopGrowingBuffers).
package bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;

public interface ImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    boolean hasParserMatch() throws IOException;

    int readMatrix() throws IOException;

    ImageHeaderParser$ImageType getImageType() throws IOException;

    void resetMark();
}
