// Stand-in for kotlin.jvm.internal.Reflection under its renamed name zp.b0_2: its factory field a hands on to kotlin-stdlib.
package zp;

public final class b0_2 {
    private b0_2() {
    }

    /** The reflection factory. */
    public static final c0_2 a = new c0_2();
}
