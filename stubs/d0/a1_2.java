// Stand-in for CameraX's Preview.SurfaceProvider under its renamed name d0.a1_2: e is onSurfaceRequested.
package d0;

public interface a1_2 {
    void e(l1_2 request);
}
