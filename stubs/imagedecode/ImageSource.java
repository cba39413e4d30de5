// Stand-in for Glide's ImageReader under the renamed name imagedecode.ImageSource: decodeBitmap, canHandle (a header parser accepts the data), getOrientation, getImageType, release (stopGrowingBuffers).
package imagedecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

public interface ImageSource {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    boolean canHandle() throws DefaultImageHeaderParser$Reader$EndOfFileException;

    int getOrientation();

    ImageHeaderParser$ImageType getImageType();

    void release();
}
