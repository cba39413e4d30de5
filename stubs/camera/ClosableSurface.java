// Stand-in for CameraX's DeferrableSurface under the renamed name camera.ClosableSurface, as app.compat.OffloadAttributes
// calls it: close is the surface's close (f0.k0_2.a, the same surface under its other renamed name).
package camera;

public class ClosableSurface extends f0.k0_2 {
    public void close() {
        a();
    }
}
