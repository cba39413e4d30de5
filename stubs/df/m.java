// Stand-in for ZXing's ResultPoint under its renamed name df.m, a real com.google.zxing.ResultPoint: a x, b y.
package df;

import com.google.zxing.ResultPoint;

public class m extends ResultPoint {
    public final float a;
    public final float b;

    public m(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
