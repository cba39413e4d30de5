// Stand-in for Compose UI's SpanStyle under its renamed name o3.f0_2 (the font parts): c weight, d style,
// e synthesis, f family; any may be null.
package o3;

public final class f0_2 {
    public final r3.k_2 c;
    public final r3.i_2 d;
    public final r3.j_2 e;
    public final r3.r_2 f;

    public f0_2(r3.k_2 weight, r3.i_2 style, r3.j_2 synthesis, r3.r_2 family) {
        this.c = weight;
        this.d = style;
        this.e = synthesis;
        this.f = family;
    }
}
