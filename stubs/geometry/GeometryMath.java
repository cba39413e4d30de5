// Stand-in for ZXing's MathUtils under the renamed name geometry.GeometryMath: the distance
// between two points.
package geometry;

public final class GeometryMath {
    private GeometryMath() {
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }
}
