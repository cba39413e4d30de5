// Stand-in for kotlin.jvm.internal.Reflection's factory under the renamed name app.intrinsics.ContainerIds: MAIN is the same factory as zp.b0_2.a, which hands on to kotlin-stdlib.
package app.intrinsics;

public final class ContainerIds {
    private ContainerIds() {
    }

    /** The reflection factory. */
    public static final zp.c0_2 MAIN = zp.b0_2.a;
}
