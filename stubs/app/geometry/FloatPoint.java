// Stand-in for Compose UI text's TextGeometricTransform under the renamed name app.geometry.FloatPoint: horizontal
// scale (x) and skew (y).
package app.geometry;

public final class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
