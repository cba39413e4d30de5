// Stand-in for androidx.window's API 34 WindowMetricsCalculator under its renamed name z9.e_2: c the calculator (z9.a_2's).
package z9;

public final class e_2 {
    public static final a_2 c = a_2.h;
}
