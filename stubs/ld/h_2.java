// Stand-in for Compose foundation's MinLinesConstrainer under its renamed name ld.h_2: the inputs it was made for (c layout direction, d resolved style, e density, f font resolver); h the one shared last instance.
package ld;

public final class h_2 {
    public static h_2 h;

    public final z3.k_2 c;
    public final app.data.converters.m0_2 d;
    public final Object e;
    public final r3.d_2 f;

    public h_2(z3.k_2 layoutDirection, app.data.converters.m0_2 style, z3.d_2 density, r3.d_2 resolver) {
        this.c = layoutDirection;
        this.d = style;
        this.e = density;
        this.f = resolver;
    }
}
