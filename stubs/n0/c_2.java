// Stand-in for CameraX's DefaultSurfaceProcessor under its renamed name n0.c_2: a the renderer, c the GL executor, d its handler, h the output surfaces by output, i the pending input count. No frames are drawn by the stand-in.
package n0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 implements SurfaceTexture.OnFrameAvailableListener {
    public final d_2 a;
    public final h0.c_2 c;
    public final Handler d;
    public final Map<k_2, Surface> h = new LinkedHashMap<>();
    public int i;

    public c_2(d_2 renderer, Handler handler) {
        this.a = renderer;
        this.d = handler;
        this.c = new h0.c_2(handler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        surfaceTexture.updateTexImage();
    }
}
