// Stand-in for CameraX's OpenGlRenderer under its renamed name n0.d_2: a the GL thread check flag holder, c the GL context state, m the input texture name; g sets the output surface.
package n0;

import android.view.Surface;

public class d_2 {
    public final Object a = new Object();
    public final Object c = new Object();
    public int m;
    public Surface outputSurface;

    public void g(Surface surface) {
        this.outputSurface = surface;
    }
}
