// Stand-in for Media3's Cue under its renamed name k6.b_2: a text, b text alignment, c multi-row alignment, d bitmap, e line (-3.4028235E38 unset), f line type, g line anchor, h position, i position anchor, n text-size type, o text size, j size, k bitmap height, l window colour set, m window colour, p vertical type, q shear degrees, r z-index.
package k6;

import android.graphics.Bitmap;
import android.text.Layout;

public class b_2 {
    public final CharSequence a;
    public final Layout.Alignment b;
    public final Layout.Alignment c;
    public final Bitmap d;
    public final float e;
    public final int f;
    public final int g;
    public final float h;
    public final int i;
    public final int n;
    public final float o;
    public final float j;
    public final float k;
    public final boolean l;
    public final int m;
    public final int p;
    public final float q;
    public final int r;

    public b_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees, int zIndex) {
        this.a = text;
        this.b = textAlignment;
        this.c = multiRowAlignment;
        this.d = bitmap;
        this.e = line;
        this.f = lineType;
        this.g = lineAnchor;
        this.h = position;
        this.i = positionAnchor;
        this.n = textSizeType;
        this.o = textSize;
        this.j = size;
        this.k = bitmapHeight;
        this.l = windowColorSet;
        this.m = windowColor;
        this.p = verticalType;
        this.q = shearDegrees;
        this.r = zIndex;
    }
}
