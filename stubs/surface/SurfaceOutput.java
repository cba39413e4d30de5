// Stand-in for CameraX's SurfaceOutput under the renamed name surface.SurfaceOutput.
package surface;

public interface SurfaceOutput {
    void close();
}
