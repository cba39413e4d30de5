// Stand-in for androidx.window's density-compat decorator under its renamed name y9.d_2: b what the calculators are given with the context.
package y9;

public final class d_2 {
    public final Object b = null;
}
