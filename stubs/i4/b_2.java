// Stand-in for ConstraintLayout's solver BasicMeasure.Measure under its renamed name i4.b_2: a/b the horizontal and vertical behaviours, c/d the width and height asked, e/f the measured width and height, g the measured baseline, h whether there is one, i whether the solver must run again, j the measure strategy.
package i4;

public final class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
