// Stand-in for Glide's bitmap decoding from a stream under the renamed name qa.w_2: a decodes with the options (the reader is the one the stream came from).
package qa;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class w_2 {
    private w_2() {
    }

    public static Bitmap a(InputStream stream, BitmapFactory.Options options, y_2 reader) {
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
