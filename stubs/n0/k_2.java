// Stand-in for CameraX's SurfaceOutput under its renamed name n0.k_2: f gives the Surface to draw into, and tells listener when it must be closed.
package n0;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class k_2 {
    public final Surface surface;
    public Consumer<Object> closeListener;

    public k_2(Surface surface) {
        this.surface = surface;
    }

    public Surface f(Executor executor, Consumer<Object> listener) {
        this.closeListener = listener;
        return surface;
    }
}
