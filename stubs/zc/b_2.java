// Stand-in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat under its renamed name zc.b_2: the lower (b) and upper (c) inset bounds of an insets animation.
package zc;

public final class b_2 {
    public final Object b;
    public final Object c;

    public b_2(Object lowerBound, Object upperBound) {
        this.b = lowerBound;
        this.c = upperBound;
    }
}
