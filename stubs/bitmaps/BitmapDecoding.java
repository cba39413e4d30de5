// Stand-in for Glide's GlideBitmapFactory under the renamed name bitmaps.BitmapDecoding: decode reads the stream
// with the platform's BitmapFactory and the given options.
package bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapDecoding {
    private BitmapDecoding() {
    }

    public static Bitmap decode(InputStream stream, BitmapFactory.Options options, ImageReader reader) {
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
