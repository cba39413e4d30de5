// Stand-in for CameraX's surface-result listener under its renamed name n0.b_2: once the provided surface is no longer used, it is released with its texture and the processor's input count drops.
package n0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

public class b_2 implements Consumer<Object> {
    public final c_2 processor;
    public final d0.l1_2 request;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public b_2(c_2 processor, d0.l1_2 request, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        processor.i -= 1;
    }
}
