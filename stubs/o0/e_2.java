// Stand-in for CameraX's DefaultSurfaceProcessor under its renamed name o0.e_2: a its renderer, c its GL executor, d its GL handler, e the requests taken, h the output surfaces, i and j the secondary and primary input textures.
package o0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

public class e_2 implements SurfaceTexture.OnFrameAvailableListener {
    public final c_2 a = new c_2();
    public final Handler d = new Handler(Looper.getMainLooper());
    public final Executor c = d::post;
    public int e;
    public final LinkedHashMap<Object, Object> h = new LinkedHashMap<>();
    public SurfaceTexture i;
    public SurfaceTexture j;
    public int frames;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frames++;
    }
}
