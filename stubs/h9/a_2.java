// Stand-in for the Compose text lambda's captured record under its renamed name h9.a_2: b the paragraph
// intrinsics (an o3.b_2) whose typefaces are resolved.
package h9;

public final class a_2 {
    public final Object b;

    public a_2(Object intrinsics) {
        this.b = intrinsics;
    }
}
