// Stand-in for CameraX's OpenGL renderer state under its renamed name o0.c_2: a the GL thread check, c the GL state, n and o the external texture names for secondary and primary streams; g registers an output surface.
package o0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final Object a = new Object();
    public final Object c = new Object();
    public int n;
    public int o;
    public final List<Surface> outputs = new ArrayList<>();

    public void g(Surface surface) {
        outputs.add(surface);
    }
}
