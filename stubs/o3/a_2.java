// Stand-in for a Compose UI draw-scope owner under the renamed name o3.a_2 (about/ActionDispatcher cases 13 and 14):
// c draws its content on a canvas (q2.l_2); Compose does not draw here, so it says so.
package o3;

public class a_2 {
    public void c(q2.l_2 canvas) {
        throw new UnsupportedOperationException("Compose drawing is not stood in");
    }
}
