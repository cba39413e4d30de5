// Stand-in for CameraX's SurfaceRequest.Result under the renamed name surface.SurfaceResult: its result code (3: the surface was already provided).
package surface;

public class SurfaceResult {
    public final int resultCode;

    public SurfaceResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
