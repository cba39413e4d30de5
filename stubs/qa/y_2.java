// Stand-in for Glide's ImageReader under its renamed name qa.y_2: d decodeBitmap, e whether a header parser accepts the data, l the EXIF orientation (-1 unknown), n the image type, h stopGrowingBuffers.
package qa;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

public interface y_2 {
    Bitmap d(BitmapFactory.Options options);

    boolean e() throws DefaultImageHeaderParser$Reader$EndOfFileException;

    int l();

    ImageHeaderParser$ImageType n();

    void h();
}
