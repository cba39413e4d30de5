// Stand-in for ZXing's ResultPoint (the centre of a finder pattern) under the renamed name
// detector.FinderCenter: a point in image coordinates.
package detector;

public class FinderCenter {
    public final float x;
    public final float y;

    public FinderCenter(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
