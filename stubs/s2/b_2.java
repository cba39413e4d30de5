// Stand-in for Compose UI's CanvasDrawScope under its renamed name s2.b_2: a its draw parameters (a density, b layout direction, c canvas, d size as a packed long).
package s2;

public class b_2 {
    public final DrawParams a = new DrawParams();

    public static final class DrawParams {
        public z3.c_2 a;
        public z3.k_2 b = z3.k_2.Ltr;
        public q2.l_2 c;
        public long d;
    }
}
