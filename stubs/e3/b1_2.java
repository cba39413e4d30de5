// Stand-in for Compose UI's NodeCoordinator under its renamed name e3.b1_2: T0 the shared graphics-layer scope; G0 the last shape,
// J0 the last clip flag, I0 the last outline bounds, H0 the rounded bounds, K0 set after the first layer update; u the layout node;
// offset its packed position inside the node that brings children into view.
package e3;

public class b1_2 {
    public static final q2.a0_2 T0 = new q2.a0_2();

    public q2.Shape G0;
    public boolean J0;
    public p2.c_2 I0;
    public p2.c_2 H0;
    public boolean K0;
    public j0_2 u = new j0_2();
    public long offset;
    /** The measured size, packed (width, height). */
    public long c;
    /** The tail of the node chain this coordinator draws. */
    public j2.i_2 tail = new j2.i_2();

    /** getTail */
    public j2.i_2 B0() {
        return tail;
    }
}
