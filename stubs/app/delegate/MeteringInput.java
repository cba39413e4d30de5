// Stand-in for CameraX's MeteringPoint under the renamed name app.delegate.MeteringInput: a point in sensor space and
// the surface's aspect ratio.
package app.delegate;

public class MeteringInput {
    public float x;
    public float y;
    public float aspectRatio;
}
