// Stand-in for DefaultSurfaceProcessor's surface-release consumer under its renamed name o0.d_2: releases the texture and surface it was made for.
package o0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

public class d_2 implements Consumer<Object> {
    final e_2 processor;
    final SurfaceTexture texture;
    final Surface surface;

    public d_2(e_2 processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        texture.release();
    }
}
