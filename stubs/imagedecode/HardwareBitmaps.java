// Stand-in for Glide's hardware-bitmap conversion under the renamed name imagedecode.HardwareBitmaps: toHardware copies a bitmap into a HARDWARE one.
package imagedecode;

import android.graphics.Bitmap;

public final class HardwareBitmaps {
    private HardwareBitmaps() {
    }

    public static Bitmap toHardware(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.HARDWARE, false);
    }
}
