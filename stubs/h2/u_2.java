// Stand-in for Compose's snapshot-state observer entry under its renamed name h2.u_2: a the callback for changed scopes, g the changed ones.
package h2;

public class u_2 {
    public kotlin.jvm.functions.Function1 a;
    public final z0.c0_2 g = new z0.c0_2();
}
