// Stand-in for Compose UI's IntRect under its renamed name z3.i_2: a left, b top, c right, d bottom.
package z3;

public final class i_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public i_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
