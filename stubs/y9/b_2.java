// Stand-in for androidx.window's WindowMetricsCalculator under its renamed name y9.b_2: a the calculator, b its decorator.
package y9;

public final class b_2 {
    public static final b_2 a = new b_2();
    public static final d_2 b = new d_2();
}
