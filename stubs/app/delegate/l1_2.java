// Stand-in for CameraX's SurfaceRequest under its renamed name app.delegate.l1_2 (the camera is a device; no frames here): b the size asked for, e whether it is a secondary stream; a hands over a surface, whose release reaches the consumer when the request ends.
package app.delegate;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class l1_2 {
    public final Size b;
    public final boolean e;
    public Surface surface;

    public l1_2(Size size, boolean secondary) {
        this.b = size;
        this.e = secondary;
    }

    public void a(Surface surface, Executor executor, Consumer<Object> onRelease) {
        this.surface = surface;
    }
}
