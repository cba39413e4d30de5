// Stand-in for a bitmap consumer under its renamed name ka.a_2: c takes a bitmap.
package ka;

import android.graphics.Bitmap;

public interface a_2 {
    void c(Bitmap bitmap);
}
