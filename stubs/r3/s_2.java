// Stand-in for Compose UI's TypefaceRequest under its renamed name r3.s_2: family a, weight b, style c, synthesis
// d, resource-loader cache key e.
package r3;

public final class s_2 {
    public final r_2 a;
    public final k_2 b;
    public final int c;
    public final int d;
    public final Object e;

    public s_2(r_2 family, k_2 weight, int style, int synthesis, Object cacheKey) {
        this.a = family;
        this.b = weight;
        this.c = style;
        this.d = synthesis;
        this.e = cacheKey;
    }
}
