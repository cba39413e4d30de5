// Stand-in for Compose UI's geometry Rect under the renamed name geometry.RectBounds: left, top, right and bottom
// in pixels (all NaN for an unspecified rect).
package geometry;

public final class RectBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
