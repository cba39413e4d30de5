// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException, under the name its caller imports: the error of a
// closed surface, naming the surface.
package androidx.camera.core.impl;

public class DeferrableSurface$SurfaceClosedException extends Exception {
    public final Object surface;

    public DeferrableSurface$SurfaceClosedException(String message, Object surface) {
        super(message);
        this.surface = surface;
    }
}
