// Stand-in for androidx.window's WindowMetricsCalculator companion under its renamed name y9.c_2.
package y9;

public final class c_2 {
    public static final c_2 a = new c_2();
}
