// Stand-in for the RenderScript intrinsics toolkit's Toolkit: b(bitmap, width, height) resizes a bitmap.
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {
    private Toolkit() {
    }

    public static Bitmap b(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
