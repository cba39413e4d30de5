// Stand-in for material's ViewUtils.RelativePadding under the merged renamed name sy.f_2 (kind picks the role): b start, c top, d end, e bottom.
package sy;

public class f_2 {
    public final int kind;
    public int b;
    public int c;
    public int d;
    public int e;

    public f_2(int kind) {
        this.kind = kind;
    }

    /** A copy of other (a theme built from its builder). */
    public f_2(f_2 other) {
        this.kind = other.kind;
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.e = other.e;
    }
}
