// Stand-in for Glide's BitmapResource under the renamed name bitmaps.BitmapResource: a bitmap held as a resource,
// with the pool it goes back to; obtain gives null for a null bitmap.
package bitmaps;

import android.graphics.Bitmap;

import engine.Resource;
import pools.BitmapPool;

public final class BitmapResource implements Resource {
    private final Bitmap bitmap;
    private final BitmapPool pool;

    private BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
