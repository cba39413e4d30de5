// Stand-in for CameraX's SurfaceRequest under its renamed name d0.l1_2: b the requested resolution; b(executor, listener) sets the transformation-info listener; a(surface, executor, listener) provides the surface and tells listener when it is no longer used.
package d0;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class l1_2 {
    public final Size b;
    public Surface surface;
    public Executor resultExecutor;
    public Consumer<Object> resultListener;
    public Executor infoExecutor;
    public Consumer<Object> infoListener;

    public l1_2(Size resolution) {
        this.b = resolution;
    }

    public void b(Executor executor, Consumer<Object> listener) {
        this.infoExecutor = executor;
        this.infoListener = listener;
    }

    public void a(Surface surface, Executor executor, Consumer<Object> listener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = listener;
    }
}
